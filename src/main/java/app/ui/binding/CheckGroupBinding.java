/*
 * Binds the check_group layout, whose four CheckView children and one label are attached directly
 * to a parent by inflate, so that parent serves as the binding root. bind finds the views by id in
 * the order firstCheck, secondCheck, labelView, thirdCheck, fourthCheck. It builds the binding
 * only when all five are found and otherwise throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.CheckView;

import com.galtetia.myresource.R;

public final class CheckGroupBinding implements ViewBinding {
	/**
	 * For a binding made by inflate this is the parent passed in, not a view created from the
	 * layout.
	 */
	private final View rootView;

	public final CheckView firstCheck;

	public final CheckView secondCheck;

	public final TextView labelView;

	public final CheckView thirdCheck;

	public final CheckView fourthCheck;

	private CheckGroupBinding(@NonNull View rootView, @NonNull CheckView firstCheck,
			@NonNull CheckView secondCheck, @NonNull TextView labelView,
			@NonNull CheckView thirdCheck, @NonNull CheckView fourthCheck) {
		this.rootView = rootView;
		this.firstCheck = firstCheck;
		this.secondCheck = secondCheck;
		this.labelView = labelView;
		this.thirdCheck = thirdCheck;
		this.fourthCheck = fourthCheck;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static CheckGroupBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// The @NonNull annotation is not enforced at runtime, so this rejects a null parent before
		// inflating.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the views to parent, which is why bind is given parent
		// rather than the inflate result.
		inflater.inflate(R.layout.check_group, parent);
		return bind(parent);
	}

	@NonNull
	public static CheckGroupBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so the exception below can name the missing view.
		int id;
		// A failed lookup breaks out here past the return, with id still naming that lookup. For
		// example, id is R.id.labelView when both checks before it were found.
		missingId: {
			id = R.id.firstCheck;
			CheckView firstCheck = ViewBindings.findChildViewById(rootView, id);
			if (firstCheck == null) {
				break missingId;
			}

			id = R.id.secondCheck;
			CheckView secondCheck = ViewBindings.findChildViewById(rootView, id);
			if (secondCheck == null) {
				break missingId;
			}

			id = R.id.labelView;
			TextView labelView = ViewBindings.findChildViewById(rootView, id);
			if (labelView == null) {
				break missingId;
			}

			id = R.id.thirdCheck;
			CheckView thirdCheck = ViewBindings.findChildViewById(rootView, id);
			if (thirdCheck == null) {
				break missingId;
			}

			id = R.id.fourthCheck;
			CheckView fourthCheck = ViewBindings.findChildViewById(rootView, id);
			if (fourthCheck == null) {
				break missingId;
			}

			return new CheckGroupBinding(rootView, firstCheck, secondCheck, labelView, thirdCheck,
					fourthCheck);
		}
		// Resolves the failed id to its full resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
