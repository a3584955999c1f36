/*
 * Shared single CreditCardData variant; the private constructor passes null to the parent, so
 * INSTANCE is the only instance.
 */
package com.galtetia.myresource.account.change.domain;

public final class ChangeAccountSingletonO extends CreditCardData {
    public static final ChangeAccountSingletonO INSTANCE = new ChangeAccountSingletonO();

    private ChangeAccountSingletonO() {
        super(null);
    }
}
