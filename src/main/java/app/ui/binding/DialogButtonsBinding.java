/*
 * Binds the dialog_buttons layout, whose root is cast to a LinearLayout holding cancel and confirm
 * buttons, an icon and a message. inflate creates the layout unattached and adds it to a parent
 * only when asked. bind then finds the four child views by id and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;

public final class DialogButtonsBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final Button cancelButton;

	public final ImageView iconView;

	public final TextView messageView;

	public final Button confirmButton;

	private DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
			@NonNull ImageView iconView, @NonNull TextView messageView,
			@NonNull Button confirmButton) {
		this.rootView = rootView;
		this.cancelButton = cancelButton;
		this.iconView = iconView;
		this.messageView = messageView;
		this.confirmButton = confirmButton;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater take layout parameters from parent without
		// attaching the view. Attaching is left to addView below.
		View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
		// When attachToParent is true, parent must be non-null or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogButtonsBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so the exception below can name the missing view.
		int id;
		// Any null lookup breaks past the return to the throw, with id holding the id that failed,
		// for example R.id.iconView when only cancelButton was found.
		missingId: {
			id = R.id.cancelButton;
			Button cancelButton = ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}

			id = R.id.iconView;
			ImageView iconView = ViewBindings.findChildViewById(rootView, id);
			if (iconView == null) {
				break missingId;
			}

			id = R.id.messageView;
			TextView messageView = ViewBindings.findChildViewById(rootView, id);
			if (messageView == null) {
				break missingId;
			}

			id = R.id.confirmButton;
			Button confirmButton = ViewBindings.findChildViewById(rootView, id);
			if (confirmButton == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a LinearLayout; any other root type fails
			// here with ClassCastException.
			return new DialogButtonsBinding((LinearLayout) rootView, cancelButton, iconView,
					messageView, confirmButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
