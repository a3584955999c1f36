// Hilt-style base of the legacy login screen (LoginState is its unused second type parameter).
package com.galtetia.myresource.login.ui;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
/**
 * Hilt component plumbing for the login fragment. It wraps the fragment context and lazily creates
 * one FragmentComponentManager. On attach, it injects the concrete LoginFragment once through
 * LoginFragmentInjector. getContext, onGetLayoutInflater and the default ViewModel factory all
 * route through the component, so views and view models are resolved from this fragment's
 * component.
 */
public abstract class BaseLoginFragment<M extends Model, S, E extends Event, B extends ViewBinding> extends BaseMobiusFragment<M, E, B> implements GeneratedComponentManager {
  /**
   * Created on the first attach or getContext call with a live context, then reused.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile together with lock gives double-checked lazy creation, so concurrent callers all get
   * the same manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();
  /**
   * Taken from FragmentGetContextFix: when the fix is disabled, getContext returns the wrapper
   * even after detach instead of null.
   */
  private boolean injected;
  /**
   * Guards inject, so the two onAttach overloads, which can both run on one attach, inject only
   * once.
   */
  private boolean injectedFlag = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The unsafe cast assumes this instance is a LoginFragment; any other subclass fails with
   * ClassCastException on attach.
   */
  protected void inject() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((LoginFragmentInjector) generatedComponent()).inject((LoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !injected) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Rejects a reattach to a different activity, because the wrapper and the component stay bound
    // to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context, so views inflated for this fragment can be injected from its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
