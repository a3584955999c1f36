// View binding of the service-location contact fragment (fragment_update_contact; root ManageLocationsViewImpl), as ManageContactsBinding.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.galtetia.myresource.locations.manage.ui.ManageLocationsViewImpl;
import com.galtetia.myresource.R;

/**
 * The layout's root is itself the ManageLocationsViewImpl, so no child lookup happens; rootView
 * and manageLocationsView are the same object.
 */
public final class FragmentManageLocationsBinding implements ViewBinding {

	private final ManageLocationsViewImpl rootView;

	public final ManageLocationsViewImpl manageLocationsView;

	private FragmentManageLocationsBinding(ManageLocationsViewImpl rootView, ManageLocationsViewImpl manageLocationsView) {
		this.rootView = rootView;
		this.manageLocationsView = manageLocationsView;
	}

	@Override
	public ManageLocationsViewImpl getRoot() {
		return this.rootView;
	}

	public static FragmentManageLocationsBinding bind(View rootView) {
		// A null root is rejected up front with a NullPointerException carrying the text rootView.
		if (rootView == null)
			throw new NullPointerException("rootView");
		// The cast throws ClassCastException if fragment_manage_locations has a different root
		// type.
		ManageLocationsViewImpl manageLocationsView = (ManageLocationsViewImpl) rootView;
		return new FragmentManageLocationsBinding((ManageLocationsViewImpl) rootView, manageLocationsView);
	}

	public static FragmentManageLocationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflated without attaching so the parent supplies layout params; attaching is done by
		// hand and needs a non-null parent.
		View view = inflater.inflate(R.layout.fragment_manage_locations, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
