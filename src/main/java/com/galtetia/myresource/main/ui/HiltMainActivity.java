/*
 * Base activity that fills its fields once a context becomes available and routes default
 * ViewModel creation through its dependency component. The constructor registers a listener that
 * calls inject. inject fetches the component from a lazily created ActivityComponentManager and
 * passes the activity to MainActivityInjector. The activity must therefore be a MainActivity.
 */
package com.galtetia.myresource.main.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltMainActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object lock = new Object();

  /**
   * volatile works with the lock to give double-checked creation: the outer null check skips
   * locking once the manager is set, and the inner check stops two threads from each building one.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  HiltMainActivity() {
    // Injection waits for the context-available callback instead of running here, because the
    // component needs the activity to have a context.
    initializeListener();
  }

  private void initializeListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltMainActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, and the factory it returns is
    // the one used.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    // The flag makes the listener's call a no-op after the first injection for this instance.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
