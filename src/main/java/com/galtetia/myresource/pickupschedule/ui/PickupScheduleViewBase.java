/*
 * FrameLayout that injects itself while it is being constructed. The constructor calls injectView,
 * which lazily creates a ViewComponentManager and has its component, as a
 * PickupScheduleViewInjector, inject this instance as a PickupScheduleViewImpl.
 */
package com.galtetia.myresource.pickupschedule.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base view that injects PickupScheduleViewImpl on construction
public abstract class PickupScheduleViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager  {

  PickupScheduleViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // This runs before any subclass field initializer, so an injected field that had an
    // initializer would be overwritten after injection.
    injectView();
  }

  private ViewComponentManager componentManager;
  private boolean injected;

  public final ViewComponentManager getComponentManager() {
    // Created lazily and without locking, then reused on every later call.
    if (componentManager == null) {
      componentManager = createComponentManager();;
    }
    return componentManager;
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectView() {
    if (!injected) {
      injected = true;
      PickupScheduleViewInjector viewInjector = (PickupScheduleViewInjector) generatedComponent();
      viewInjector.injectView((PickupScheduleViewImpl) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
