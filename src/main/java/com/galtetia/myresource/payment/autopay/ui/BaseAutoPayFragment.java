/*
 * Connects a BaseMobiusFragment subclass to Hilt. On attach it wraps the host context once, then
 * injects members through a fragment component that getComponentManager creates lazily. getContext
 * and onGetLayoutInflater return wrapped contexts, and view models come from Hilt's factory, with
 * the superclass factory as fallback.
 */
package com.galtetia.myresource.payment.autopay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galtetia.myresource.common.domain.Event;
import com.galtetia.myresource.common.domain.Model;
import com.galtetia.myresource.common.ui.BaseMobiusFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Holds the fragment's injection component and injects AutoPayFragment once on attach.
public abstract class BaseAutoPayFragment<M extends Model, E extends Event, B extends androidx.viewbinding.ViewBinding> extends BaseMobiusFragment<M, E, B>
        implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built by initContext from the first attached context and kept across later attaches.
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the wrapper once the host context is gone, instead of
   * null.
   */
  private boolean isCompatContext;
  /**
   * volatile so that the unlocked check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Both onAttach overloads may run for one attach, and this flag keeps injection to one pass.
   */
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isCompatContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two racing threads don't each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment; subclasses may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragmentOnce() {
    if (!injected) {
      // Set before injecting, so a throwing injection is not retried; the cast below throws
      // ClassCastException unless this object is an AutoPayFragment.
      injected = true;
      ((AutoPayFragmentInjector) generatedComponent()).injectFragment((AutoPayFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isCompatContext) {
      return null;
    }

    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() returns the host context when
    // initContext wraps it.
    super.onAttach(context);
    initContext();
    injectFragmentOnce();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // initContext never rebuilds the wrapper, so reattaching to another activity fails here with
    // IllegalStateException rather than keeping a stale context.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragmentOnce();
  }
}
