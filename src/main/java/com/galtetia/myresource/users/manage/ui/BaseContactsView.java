// Hilt base of the account-users view (the generated base the view names), as users/add/ui/AddContactViewBase.java.
package com.galtetia.myresource.users.manage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseContactsView extends FrameLayout implements GeneratedComponentManager {
  /**
   * Created on first use by componentManager() and then kept for the life of the view.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * Injection runs inside this constructor, so injected fields are already set before any subclass
   * constructor body runs.
   */
  BaseContactsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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

  /**
   * componentManager() calls this only while no manager is cached. Subclasses may override it to
   * supply another manager.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag makes inject() run only once, so a later call does not inject a second time.
    if (!injected) {
      injected = true;
      ((ManageContactsViewInjector) generatedComponent()).inject((ManageContactsViewImpl) UnsafeCasts.unsafeCast(this));
    }
  }
}
