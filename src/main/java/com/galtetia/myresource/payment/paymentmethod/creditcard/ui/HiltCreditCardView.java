package com.galtetia.myresource.payment.paymentmethod.creditcard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCreditCardView extends FrameLayout implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected;

    HiltCreditCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection runs inside the superclass constructor, before subclass field initializers, so
        // an initializer on an injected field would overwrite the injected value.
        inject();
    }

    /**
     * Gets the component manager for use in {@link #b()}.
     */
    public final ViewComponentManager getComponentManager() {
        // Created on first call and kept for the view's lifetime; no lock guards this.
        if (componentManager == null) {
            componentManager = createComponentManager();

        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary. Should only be called from {@link #getComponentManager()}
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so fields are filled at most once per view.
            injected = true;
            ((CreditCardViewInjector) generatedComponent()).injectView(((CreditCardView) UnsafeCasts.unsafeCast(this)));
        }
    }
}
