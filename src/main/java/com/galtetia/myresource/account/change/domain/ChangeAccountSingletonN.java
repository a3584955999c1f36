/*
 * Shared single CreditCardData variant; the private constructor passes null to the parent, so
 * INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.change.domain;

public final class ChangeAccountSingletonN extends CreditCardData {
    public static final ChangeAccountSingletonN INSTANCE = new ChangeAccountSingletonN();

    private ChangeAccountSingletonN() {
        super(null);
    }

}
