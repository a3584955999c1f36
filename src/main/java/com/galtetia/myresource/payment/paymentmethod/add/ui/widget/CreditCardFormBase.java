/*
 * Frame-layout base that injects the credit-card form during construction. A view component
 * created on first use is cast to CreditCardFormInjector and receives this object as a
 * CreditCardForm.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CreditCardFormBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager manager;
    private boolean injected;

    /**
     * Only subclasses in this package can call this. Injection precedes the subclass's field
     * initializers, so an injected field that also has an initializer would lose its injected
     * value.
     */
    CreditCardFormBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    /**
     * Created lazily and without locking, then reused for the life of the view.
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
     * injected flips before the call, so later calls, including reentrant ones, skip injection.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((CreditCardFormInjector) generatedComponent())
                    .inject((CreditCardForm) UnsafeCasts.unsafeCast(this));
        }
    }
}
