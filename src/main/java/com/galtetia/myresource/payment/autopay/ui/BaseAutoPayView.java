/*
 * Member injection runs from the base constructor, before any subclass constructor code, through a
 * component from a ViewComponentManager created on first request.
 */
package com.galtetia.myresource.payment.autopay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Holds the view's injection component and injects AutoPayView once on construction.
public abstract class BaseAutoPayView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
  private ViewComponentManager componentManager;
  private boolean injected;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseAutoPayView(Context context, AttributeSet attr, int style) {
    super(context, attr, style);
    injectViewOnce();
  }

  public final ViewComponentManager getComponentManager() {
    // No lock here, unlike BaseAutoPayFragment; the first call creates the manager.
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

  protected void injectViewOnce() {
    if (injected == false) {
      // Set before injecting, so a failed injection is not retried.
      injected = true;
      ((AutoPayViewInjector) generatedComponent()).injectView(
          (AutoPayView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
