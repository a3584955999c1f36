/*
 * A FrameLayout base that injects a LinkAccountNumberViewImpl subclass through Hilt as soon as it
 * is constructed. The constructor calls inject(), which reaches LinkAccountNumberViewComponent
 * through a ViewComponentManager that is built lazily.
 */
package com.galtetia.myresource.account.link.number.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract public class HiltLinkAccountNumberViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager componentManager;
    private boolean injected;

    HiltLinkAccountNumberViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the super constructor chain, so subclass field initializers run
        // afterwards and would replace injected values.
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so any later inject() call does nothing.
            injected = true;
            ((LinkAccountNumberViewComponent) generatedComponent())
                .inject((LinkAccountNumberViewImpl) UnsafeCasts.unsafeCast(this));
        }
    }
}
