// View binding of the reset-email-sent screen (fragment_forgot_password_success), in the style of the generated bindings.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtetia.myresource.R;
import com.google.android.material.button.MaterialButton;

/**
 * A single required child, so bind() needs no labelled block; the root stays an uncast View.
 */
public final class FragmentForgotPasswordSuccessBinding implements ViewBinding {

	private final View rootView;

	public final MaterialButton backToLoginButton;

	private FragmentForgotPasswordSuccessBinding(View rootView, MaterialButton backToLoginButton) {
		this.rootView = rootView;
		this.backToLoginButton = backToLoginButton;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * Throws NullPointerException naming the backToLoginButton resource if that id is not found
	 * below rootView; otherwise always returns a binding.
	 */
	public static FragmentForgotPasswordSuccessBinding bind(View rootView) {
		int id = R.id.backToLoginButton;
		MaterialButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
		if (backToLoginButton == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new FragmentForgotPasswordSuccessBinding(rootView, backToLoginButton);
	}

	public static FragmentForgotPasswordSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout params; the view is added by hand afterwards, which
		// requires a non-null parent when attachToParent is true.
		View view = inflater.inflate(R.layout.fragment_forgot_password_success, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
