/*
 * Binds the manage_contacts layout, whose root is a ManageContactsViewImpl; since there are no
 * child lookups, getRoot() and the public manageContactsView field return the same object set by
 * one cast in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.galtetia.myresource.users.manage.ui.ManageContactsViewImpl;
import com.galtetia.myresource.R;

public final class ManageContactsBinding implements ViewBinding {

	private final ManageContactsViewImpl rootView;

	public final ManageContactsViewImpl manageContactsView;

	private ManageContactsBinding(ManageContactsViewImpl rootView, ManageContactsViewImpl manageContactsView) {
		this.rootView = rootView;
		this.manageContactsView = manageContactsView;
	}

	@Override
	public ManageContactsViewImpl getRoot() {
		return this.rootView;
	}

	public static ManageContactsBinding bind(View rootView) {
		if (rootView == null)
			throw new NullPointerException("rootView");
		// Throws ClassCastException if the inflated or given root is not a ManageContactsViewImpl.
		ManageContactsViewImpl manageContactsView = (ManageContactsViewImpl) rootView;
		return new ManageContactsBinding((ManageContactsViewImpl) rootView, manageContactsView);
	}

	public static ManageContactsBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflated unattached and then added by hand, so the returned view is the layout root even
		// when attachToParent is true; parent must be non-null in that case.
		View view = inflater.inflate(R.layout.manage_contacts, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
