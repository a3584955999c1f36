/*
 * Wraps the link_account_address layout, whose root view is itself a LinkAccountAddressViewImpl,
 * so no child lookups are needed. bind casts the root once and stores that same object as both the
 * root and addressView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.account.link.address.ui.LinkAccountAddressViewImpl;

import com.galtetia.myresource.R;

public final class LinkAccountAddressBinding implements ViewBinding {
	private final LinkAccountAddressViewImpl rootView;

	public final LinkAccountAddressViewImpl addressView;

	private LinkAccountAddressBinding(@NonNull LinkAccountAddressViewImpl rootView,
			@NonNull LinkAccountAddressViewImpl addressView) {
		this.rootView = rootView;
		this.addressView = addressView;
	}

	@Override
	@NonNull
	public LinkAccountAddressViewImpl getRoot() {
		return rootView;
	}

	@NonNull
	public static LinkAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// The view is inflated unattached, so parent only supplies layout parameters. When
		// attachToParent is true, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.link_account_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LinkAccountAddressBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Throws ClassCastException if the inflated root is not a LinkAccountAddressViewImpl.
		LinkAccountAddressViewImpl addressView = (LinkAccountAddressViewImpl) rootView;

		return new LinkAccountAddressBinding((LinkAccountAddressViewImpl) rootView, addressView);
	}
}
