/*
 * Base frame layout that fills its own fields from a dependency component during construction. The
 * constructor calls injectView. injectView gets the component through generatedComponent, which
 * builds a ViewComponentManager on first use via createComponentManager. It then passes this view
 * to UpdateContactViewInjector, so the instance must be an UpdateContactViewImpl or the cast
 * fails.
 */
package com.galtetia.myresource.locations.update.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltUpdateContactView extends FrameLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  /**
   * Guard that makes injection happen at most once per view.
   */
  private boolean injected = false;

  HiltUpdateContactView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Runs before subclass field initialisers, so an initialiser on an injected field would
    // replace the injected value.
    injectView();
  }

  public final ViewComponentManager getComponentManager() {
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

  protected void injectView() {
    if (!injected) {
      injected = true;
      ((UpdateContactViewInjector) generatedComponent()).injectUpdateContactView((UpdateContactViewImpl) UnsafeCasts.unsafeCast(this));
    }
  }
}
