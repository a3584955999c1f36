/*
 * FrameLayout base that injects AddContactViewImpl through a ViewComponentManager as soon as it is
 * constructed, casting the component to AddContactViewInjector.
 */
package com.galtetia.myresource.users.add.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddContactViewBase extends FrameLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * Injection runs inside this constructor, so the fields are already set when a subclass
   * constructor body starts.
   */
  AddContactViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public final ViewComponentManager componentManager() {
    // Created lazily without locking, on the first generatedComponent call.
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
    // The flag is set first, so repeated calls leave the view injected only once.
    if (!injected) {
      injected = true;
      ((AddContactViewInjector) generatedComponent()).inject((AddContactViewImpl) UnsafeCasts.unsafeCast(this));
    }
  }
}
