/*
 * Shared single CreditCardData variant; the private constructor passes null to the parent, so
 * INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.change.domain;

public final class ChangeAccountSingletonM extends CreditCardData {
    public static final ChangeAccountSingletonM INSTANCE = new ChangeAccountSingletonM();

    private ChangeAccountSingletonM() {
        super(null);
    }
}
