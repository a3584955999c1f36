/*
 * Binds the service_summary layout to eight child views found by ID under a root view. inflate
 * inflates the layout into the caller's non-null ViewGroup and binds that group, so getRoot()
 * returns the container passed in; bind checks views in order and reports the first missing ID by
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.R;

public final class ServiceSummaryBinding implements ViewBinding {

	/**
	 * The view bind searched; after inflate, the parent group rather than a view of the layout.
	 */
	private final View rootView;

	public final MaterialButton actionButton;

	public final TextView titleText;

	public final ConstraintLayout summaryLayout;

	public final TextView valueText;

	public final TextView labelText;

	public final TextView detailText;

	public final TextView noteText;

	public final TextView extraText;

	private ServiceSummaryBinding(View rootView, MaterialButton actionButton, TextView titleText,
			ConstraintLayout summaryLayout, TextView valueText, TextView labelText, TextView detailText,
			TextView noteText, TextView extraText) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.summaryLayout = summaryLayout;
		this.valueText = valueText;
		this.labelText = labelText;
		this.detailText = detailText;
		this.noteText = noteText;
		this.extraText = extraText;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	public static ServiceSummaryBinding bind(View rootView) {
		// id tracks the current lookup so the failure path below can name it; casts throw
		// ClassCastException on a wrong type, which bypasses that path.
		int id = R.id.summary_action_button;
		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (actionButton != null) {
			id = R.id.summary_title_text;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.summary_layout;
				ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
				if (summaryLayout != null) {
					id = R.id.value_text;
					TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
					if (valueText != null) {
						id = R.id.label_text;
						TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (labelText != null) {
							id = R.id.detail_text;
							TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
							if (detailText != null) {
								id = R.id.note_text;
								TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
								if (noteText != null) {
									id = R.id.extra_text;
									TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (extraText != null) {
										// Only reached when all eight lookups are non-null.
										return new ServiceSummaryBinding(rootView, actionButton, titleText, summaryLayout, valueText, labelText, detailText, noteText, extraText);
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if summary_action_button and summary_title_text are found but
		// summary_layout is missing, id is R.id.summary_layout here and its resource name ends the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ServiceSummaryBinding inflate(LayoutInflater inflater, ViewGroup root) {
		if (root == null)
			throw new NullPointerException("parent");
		inflater.inflate(R.layout.service_summary, root);
		// inflate(layout, root) attaches the new views to root, so root is what bind searches and
		// returns.
		return bind(root);
	}
}
