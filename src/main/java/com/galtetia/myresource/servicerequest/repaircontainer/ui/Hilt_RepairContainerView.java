/*
 * Gives a FrameLayout field injection from a Hilt view component. The component is built on first
 * request, and the view injects itself through RepairContainerViewComponent during construction.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_RepairContainerView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {

  private ViewComponentManager componentManager;

  private boolean injected;

  public final ViewComponentManager componentManager() {
    // Created on first request and then cached for the life of the view.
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

  protected void injectView() {
    // Prevents a second injection if a subclass calls injectView again.
    if (!injected) {
      injected = true;
      ((RepairContainerViewComponent) generatedComponent()).injectView((RepairContainerView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
  Hilt_RepairContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs right after the FrameLayout constructor, so fields are set before any subclass
    // constructor body executes.
    injectView();
  }
}
