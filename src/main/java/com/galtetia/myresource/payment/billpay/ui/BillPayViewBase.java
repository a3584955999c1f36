/*
 * Frame-layout base that injects the bill-pay view's fields from its constructor. It builds a view
 * component on first use, casts it to BillPayViewInjector, and passes this object as a
 * BillPayViewImpl.
 */
package com.galtetia.myresource.payment.billpay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BillPayViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager manager;
    private boolean injected;

    /**
     * Package-private, so only subclasses in this package can extend it. Injection runs here,
     * before the subclass's field initializers, so an initializer on an injected field would
     * overwrite the injected value.
     */
    BillPayViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    /**
     * Created on first call without locking; later calls return the same manager.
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
     * The flag is set first, so only the constructor's call ever injects.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((BillPayViewInjector) generatedComponent())
                    .inject((BillPayViewImpl) UnsafeCasts.unsafeCast(this));
        }
    }
}
