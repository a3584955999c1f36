// View binding of the forgot-password screen (fragment_forgot_password), in the style of the generated bindings.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Six required child views; rootView is kept as a plain View with no cast, so any root type in
 * fragment_forgot_password is accepted.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {

	private final View rootView;

	public final MaterialButton backToLoginButton;

	public final TextInputEditText emailEditText;

	public final TextInputLayout emailInputLayout;

	public final TextView errorText;

	public final RepublicProgressBar progress;

	public final MaterialButton sendPasswordResetButton;

	/**
	 * Only bind() calls this, after confirming all six views exist.
	 */
	private FragmentForgotPasswordBinding(View rootView, MaterialButton backToLoginButton, TextInputEditText emailEditText, TextInputLayout emailInputLayout, TextView errorText, RepublicProgressBar progress, MaterialButton sendPasswordResetButton) {
		this.rootView = rootView;
		this.backToLoginButton = backToLoginButton;
		this.emailEditText = emailEditText;
		this.emailInputLayout = emailInputLayout;
		this.errorText = errorText;
		this.progress = progress;
		this.sendPasswordResetButton = sendPasswordResetButton;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * Checks the six ids in this fixed order and throws on the first one absent below rootView; a
	 * later missing id goes unreported while an earlier one is missing.
	 */
	public static FragmentForgotPasswordBinding bind(View rootView) {
		int id;
		// Breaking out of this block skips the return and falls through to the exception, with id
		// still set to the lookup that failed.
		missingId: {
			id = R.id.backToLoginButton;
			MaterialButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
			if (backToLoginButton == null) {
				break missingId;
			}
			id = R.id.emailEditText;
			TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
			if (emailEditText == null) {
				break missingId;
			}
			id = R.id.emailInputLayout;
			TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (emailInputLayout == null) {
				break missingId;
			}
			id = R.id.errorText;
			TextView errorText = ViewBindings.findChildViewById(rootView, id);
			if (errorText == null) {
				break missingId;
			}
			id = R.id.progress;
			// A view of another class under this id throws ClassCastException at this assignment
			// rather than the missing-view exception.
			RepublicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}
			id = R.id.sendPasswordResetButton;
			MaterialButton sendPasswordResetButton = ViewBindings.findChildViewById(rootView, id);
			if (sendPasswordResetButton == null) {
				break missingId;
			}
			// rootView is passed uncast, so getRoot() returns the very View that was inflated or
			// bound.
			return new FragmentForgotPasswordBinding(rootView, backToLoginButton, emailEditText, emailInputLayout, errorText, progress, sendPasswordResetButton);
		}
		// getResourceName turns the failing numeric id into its package:type/name string.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout params here; the view is added by hand when asked, and
		// attachToParent true with a null parent throws at addView.
		View view = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
		if (attachToParent)
			parent.addView(view);
		// Binding after any add means a missing view throws with the root already inside the
		// parent.
		return bind(view);
	}
}
