/*
 * Binds the link_account_sites layout, whose root view is itself a LinkAccountSitesViewImpl; bind
 * casts that root once and stores it as both getRoot() and linkAccountSitesView, and inflate feeds
 * bind the view it inflates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.galtetia.myresource.account.link.sites.ui.LinkAccountSitesViewImpl;
import com.galtetia.myresource.R;

public final class LinkAccountSitesBinding implements ViewBinding {

	private final LinkAccountSitesViewImpl rootView;

	public final LinkAccountSitesViewImpl linkAccountSitesView;

	private LinkAccountSitesBinding(LinkAccountSitesViewImpl rootView, LinkAccountSitesViewImpl linkAccountSitesView) {
		this.rootView = rootView;
		this.linkAccountSitesView = linkAccountSitesView;
	}

	@Override
	public LinkAccountSitesViewImpl getRoot() {
		return this.rootView;
	}

	public static LinkAccountSitesBinding bind(View rootView) {
		if (rootView == null)
			throw new NullPointerException("rootView");
		// A root of any other type throws ClassCastException.
		LinkAccountSitesViewImpl linkAccountSitesView = (LinkAccountSitesViewImpl) rootView;
		return new LinkAccountSitesBinding((LinkAccountSitesViewImpl) rootView, linkAccountSitesView);
	}

	public static LinkAccountSitesBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Passing false and adding the view afterwards keeps the inflated root, not the parent, as
		// the view given to bind.
		View view = inflater.inflate(R.layout.link_account_sites, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
