/*
 * Entry point that ChangeAccountFragmentBase casts its component to before injecting a
 * ChangeAccountFragment.
 */
package com.galtetia.myresource.account.change.ui;

public interface ChangeAccountFragmentInjector {
    void injectFragment(ChangeAccountFragment fragment);
}
