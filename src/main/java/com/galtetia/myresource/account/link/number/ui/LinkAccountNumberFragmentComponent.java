package com.galtetia.myresource.account.link.number.ui;

/** Injects the dependencies of a {@link LinkAccountNumberFragment}. */
public interface LinkAccountNumberFragmentComponent {
    /**
     * HiltLinkAccountNumberFragmentBase.inject casts the result of b() to this type.
     */
    void inject(LinkAccountNumberFragment fragment);
}
