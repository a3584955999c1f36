/*
 * Linear-layout base that injects the add-payment-method view during construction. A view
 * component made on first use is cast to AddPaymentMethodViewInjector and handed this object as an
 * AddPaymentMethodViewImpl.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AddPaymentMethodViewBase extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager manager;
    private boolean injected;

    /**
     * Only same-package subclasses can call this constructor. Injection happens before the
     * subclass's field initializers run, so giving an injected field an initializer would replace
     * the injected value.
     */
    AddPaymentMethodViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    /**
     * Created without locking on first call, then reused.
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
     * Marks itself done before injecting, so further calls return at once.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AddPaymentMethodViewInjector) generatedComponent())
                    .inject((AddPaymentMethodViewImpl) UnsafeCasts.unsafeCast(this));
        }
    }
}
