/*
 * Wraps the link_account_number layout, whose root view is a LinkAccountNumberViewImpl, so bind
 * needs no child lookups. bind casts the root and keeps that one object as both getRoot's result
 * and numberView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.account.link.number.ui.LinkAccountNumberViewImpl;

import com.galtetia.myresource.R;

public final class LinkAccountNumberBinding implements ViewBinding {
	private final LinkAccountNumberViewImpl rootView;

	public final LinkAccountNumberViewImpl numberView;

	private LinkAccountNumberBinding(@NonNull LinkAccountNumberViewImpl rootView,
			@NonNull LinkAccountNumberViewImpl numberView) {
		this.rootView = rootView;
		this.numberView = numberView;
	}

	@Override
	@NonNull
	public LinkAccountNumberViewImpl getRoot() {
		return rootView;
	}

	@NonNull
	public static LinkAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Inflating with false takes layout parameters from parent without attaching. A true
		// attachToParent then needs a non-null parent for addView.
		View root = inflater.inflate(R.layout.link_account_number, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LinkAccountNumberBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Any other root type fails this cast with ClassCastException.
		LinkAccountNumberViewImpl numberView = (LinkAccountNumberViewImpl) rootView;

		return new LinkAccountNumberBinding((LinkAccountNumberViewImpl) rootView, numberView);
	}
}
