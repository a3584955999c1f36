/*
 * Member injection runs from the base constructor, before any subclass constructor code, through a
 * component supplied by a ViewComponentManager that is created on first request.
 */
package com.galtetia.myresource.notifications.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Holds the view's injection component and injects NotificationsView once on construction.
public abstract class BaseNotificationsView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
  private ViewComponentManager componentManager;
  private boolean injected;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseNotificationsView(Context context, AttributeSet attr, int style) {
    super(context, attr, style);
    injectViewOnce();
  }

  public final ViewComponentManager getComponentManager() {
    // Unlike BaseNotificationsFragment there is no lock here; the manager is created on the first
    // call.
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
      ((NotificationsViewInjector) generatedComponent()).injectView(
          (NotificationsView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
