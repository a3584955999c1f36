/*
 * Base FrameLayout for DashboardViewImpl that injects the view through DashboardViewImplInjector
 * from within its constructor. The ViewComponentManager is created on first use and then reused by
 * generatedComponent.
 */
package com.galtetia.myresource.dashboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_DashboardViewImpl extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
    private ViewComponentManager viewComponentManager;
    private boolean injected;

    Hilt_DashboardViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor, before subclass field initializers. An
        // initializer on an injected field in the subclass would therefore overwrite the injected
        // value.
        inject();
    }

    public final ViewComponentManager getViewComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = createComponentManager();
        }
        return this.viewComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getViewComponentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardViewImplInjector) generatedComponent()).injectView((DashboardViewImpl) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
