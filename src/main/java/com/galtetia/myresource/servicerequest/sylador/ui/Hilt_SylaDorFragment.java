/*
 * Adds field injection to a fragment built on BaseMobiusFragment, through a Hilt component that is
 * created lazily. Either onAttach overload first caches a context wrapper bound to this fragment,
 * then injects fields once via SylaDorFragmentComponent. getContext returns that wrapper, and
 * onGetLayoutInflater rebuilds its inflater on one, so both resolve to this fragment's component.
 * The wrapper and the injected flag are shared by both attach paths, which makes the second path a
 * no-op.
 */
package com.galtetia.myresource.servicerequest.sylador.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SylaDorFragment<M extends com.galtetia.myresource.common.domain.Model, E extends com.galtetia.myresource.common.domain.Event, B extends androidx.viewbinding.ViewBinding> extends com.galtetia.myresource.common.ui.BaseMobiusFragment<M, E, B> implements dagger.hilt.internal.GeneratedComponentManager {

  private ContextWrapper componentContext;

  /**
   * Holds the get-context-fix flag, read when the wrapper is built; when true, getContext still
   * returns the wrapper after the host context has gone null.
   */
  private boolean contextInjected;

  /**
   * Volatile so that the unlocked null check in getComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Once set by either onAttach overload, it makes every later injectFragment call skip injection.
   */
  private boolean injected = false;

  private void ensureContext() {
    // The wrapper is built once and kept, which lets onAttach(Activity) compare a later host
    // against it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: threads that race past the first check are serialised on
    // componentLock, and only one of them creates the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if it has not been injected yet.
   */
  protected void injectFragment() {
    if (!injected) {
      // Marked before injecting, so the other attach overload does not inject the fields a second
      // time.
      injected = true;
      ((SylaDorFragmentComponent) generatedComponent()).injectFragment((SylaDorFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context and the fix flag is off; otherwise it returns the
    // cached wrapper, building it if needed.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Adds Hilt view-model creation on top of the fragment's normal default factory, which remains
    // the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper first and then injects; injectFragment ignores repeat calls.
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated here can resolve this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if a cached wrapper points at another activity, for example
    // when a kept instance is attached to a recreated activity. With no wrapper yet, the check
    // passes.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContext();
    injectFragment();
  }
}
