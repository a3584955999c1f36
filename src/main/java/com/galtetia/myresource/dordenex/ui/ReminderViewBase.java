/*
 * View that injects itself while it is being constructed. The constructor calls injectView, which
 * lazily creates a ViewComponentManager and has its component, as a ReminderViewInjector, inject
 * this instance as a ReminderViewImpl.
 */
package com.galtetia.myresource.dordenex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base view that injects ReminderViewImpl on construction
public abstract class ReminderViewBase extends ScrollView implements dagger.hilt.internal.GeneratedComponentManager  {

  ReminderViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
      ReminderViewInjector viewInjector = (ReminderViewInjector) generatedComponent();
      viewInjector.injectView((ReminderViewImpl) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
