/*
 * Frame-layout base that injects the bank-account form from its constructor. It makes a view
 * component on first use, casts it to BankAccountFormInjector, and passes this object as a
 * BankAccountForm.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BankAccountFormBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager manager;
    private boolean injected;

    /**
     * Package-private constructor, so subclasses must live in this package. Because injection runs
     * here, before the subclass initializes its own fields, an initializer on an injected field
     * would undo the injection.
     */
    BankAccountFormBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    /**
     * Built on the first call without locking; each later call returns the same manager.
     */
    public final ViewComponentManager componentManager() {
        if(manager == null) {
            this.manager = createComponentManager();
        }
        return manager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * The flag is set first, so the constructor's call is the only one that injects.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((BankAccountFormInjector) generatedComponent())
                    .inject((BankAccountForm) UnsafeCasts.unsafeCast(this));
        }
    }
}
