// View binding of the service-location contact fragment (fragment_update_contact; root UpdateContactViewImpl), as ManageContactsBinding.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.galtetia.myresource.locations.update.ui.UpdateContactViewImpl;
import com.galtetia.myresource.R;

/**
 * No child lookups: the root of fragment_update_contact is itself the UpdateContactViewImpl, so
 * rootView and updateContactView refer to one object.
 */
public final class FragmentUpdateContactBinding implements ViewBinding {

	private final UpdateContactViewImpl rootView;

	public final UpdateContactViewImpl updateContactView;

	private FragmentUpdateContactBinding(UpdateContactViewImpl rootView, UpdateContactViewImpl updateContactView) {
		this.rootView = rootView;
		this.updateContactView = updateContactView;
	}

	@Override
	public UpdateContactViewImpl getRoot() {
		return this.rootView;
	}

	public static FragmentUpdateContactBinding bind(View rootView) {
		// A null root is refused before the cast with a NullPointerException carrying the text
		// rootView.
		if (rootView == null)
			throw new NullPointerException("rootView");
		// Throws ClassCastException when the inflated root is some other view type.
		UpdateContactViewImpl updateContactView = (UpdateContactViewImpl) rootView;
		return new FragmentUpdateContactBinding((UpdateContactViewImpl) rootView, updateContactView);
	}

	public static FragmentUpdateContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflated with the parent for layout params only; attaching is done by hand below and
		// requires a non-null parent.
		View view = inflater.inflate(R.layout.fragment_update_contact, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
