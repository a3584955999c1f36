/*
 * FrameLayout base that injects its LinkAccountAddressViewImpl subclass from the constructor.
 * inject fetches the component through a lazily created ViewComponentManager and casts it to
 * LinkAccountAddressViewInjector; the injected flag keeps injection to a single pass.
 */
package com.galtetia.myresource.account.link.address.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LinkAccountAddressViewBase extends FrameLayout implements GeneratedComponentManager {
    // Holds the ComponentManager
    private ViewComponentManager componentManager;

    private boolean injected;

    LinkAccountAddressViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs during construction, so injected members are in place before the subclass
        // constructor body continues.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        // Unsynchronized lazy creation; the constructor's call to inject is what first triggers
        // it.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LinkAccountAddressViewInjector) generatedComponent()).injectView((LinkAccountAddressViewImpl) UnsafeCasts.unsafeCast(this));
        }
    }

}
