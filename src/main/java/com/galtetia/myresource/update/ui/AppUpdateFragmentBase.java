/*
 * Hilt wiring for AppUpdateFragment on top of ViewBindingFragment. A lazily created
 * FragmentComponentManager gives the component, cast in inject() to AppUpdateFragmentInjector.
 * Attaching sets up the context wrapper, then injects once, so the fragment's fields are filled
 * before use in later callbacks. getContext, the layout inflater and the default ViewModel factory
 * all go through the same component.
 */
package com.galtetia.myresource.update.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galtetia.myresource.common.ui.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AppUpdateFragmentBase<B extends ViewBinding> extends ViewBindingFragment<B> implements GeneratedComponentManager {
  /**
   * Lazily created wrapper around the host context; once set it is never rebuilt.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Stores whether FragmentGetContextFix is disabled, taken from the host context when the wrapper
   * is first built.
   */
  private boolean injected;

  /**
   * Flipped to true before the component's inject call, so any further inject() call does nothing.
   */
  private boolean injectedFlag = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps creation to one manager even with
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that should be used in {@link #componentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((AppUpdateFragmentInjector) generatedComponent()).inject((AppUpdateFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While there is no host context, null is returned unless the flag was recorded as true.
    if (super.getContext() == null && !injected) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines Hilt's ViewModel factory with the one the superclass supplies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws with this message if an earlier wrapper was built from a different activity than the
    // one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
