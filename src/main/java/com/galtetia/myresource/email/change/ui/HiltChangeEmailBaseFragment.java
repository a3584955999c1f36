/*
 * Adds Hilt injection to the change-email fragment. On either onAttach overload it first builds
 * one context wrapper around the host context, then injects the fragment once through a component
 * fetched lazily from a FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw host context, and the default ViewModel factory is routed
 * through Hilt's fragment factory. The injected flag keeps repeated attach callbacks from
 * injecting twice.
 */
package com.galtetia.myresource.email.change.ui;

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

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for {@link ChangeEmailFragment}: wraps its context and injects its members on attach.
 */
public abstract class HiltChangeEmailBaseFragment<M extends Model, E extends Event, B extends ViewBinding> extends BaseMobiusFragment<M, E, B> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * When the Hilt flag reports the context fix as disabled, this lets getContext keep returning
   * the wrapper even after the host context becomes null.
   */
  private boolean contextValid;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the wrapper only on the first call and records the flag; it does no injection itself,
   * which is left to inject.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextValid = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on the volatile field means the manager is created at most once, even
   * if threads race on the first call.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the call, so a second attach callback, or a reentrant one, skips
    // injection.
    if (!injected) {
      injected = true;
      ((ChangeEmailFragmentInjector) generatedComponent()).injectChangeEmailFragment((ChangeEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Check if we have a valid context, don't inject Hilt if we don't
    if (super.getContext() == null && !contextValid) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context wrapped with this fragment rather than the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Stops with an error if an existing wrapper belongs to an activity other than the one now
    // attaching, as happens when a fragment is retained across hosts.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
}
