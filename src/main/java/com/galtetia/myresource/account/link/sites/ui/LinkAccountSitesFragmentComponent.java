package com.galtetia.myresource.account.link.sites.ui;

/** Injects the dependencies of a {@link LinkAccountSitesFragment}. */
public interface LinkAccountSitesFragmentComponent {
    /**
     * HiltLinkAccountSitesFragmentBase.inject casts the result of b() to this type.
     */
    void inject(LinkAccountSitesFragment fragment);
}
