/*
 * Wraps the manage_account layout, whose root is itself a ManageAccountViewImpl, so bind performs
 * a single cast and stores that one view both as the root and as the public manageAccountView
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.galtetia.myresource.account.manage.ui.ManageAccountViewImpl;
import com.galtetia.myresource.R;

public final class ManageAccountBinding implements ViewBinding {

	private final ManageAccountViewImpl rootView;

	public final ManageAccountViewImpl manageAccountView;

	private ManageAccountBinding(ManageAccountViewImpl rootView, ManageAccountViewImpl manageAccountView) {
		this.rootView = rootView;
		this.manageAccountView = manageAccountView;
	}

	@Override
	public ManageAccountViewImpl getRoot() {
		return this.rootView;
	}

	public static ManageAccountBinding bind(View rootView) {
		if (rootView == null)
			throw new NullPointerException("rootView");
		// A root of another type throws ClassCastException; a null root was already rejected
		// above.
		ManageAccountViewImpl manageAccountView = (ManageAccountViewImpl) rootView;
		return new ManageAccountBinding((ManageAccountViewImpl) rootView, manageAccountView);
	}

	public static ManageAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Attaching through addView rather than inflate's own flag keeps view as the inflated
		// root, which bind expects.
		View view = inflater.inflate(R.layout.manage_account, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
