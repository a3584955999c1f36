/*
 * Gives sign-up fragments built on BaseMobiusFragment their Hilt wiring. A lazily created
 * FragmentComponentManager supplies the component, and inject() casts it to SignUpFragmentInjector
 * to fill the SignUpFragment's fields. Both onAttach overloads build the context wrapper first and
 * then inject, so fields are set before later lifecycle steps run. getContext, the layout inflater
 * and the default ViewModel factory are all routed through this fragment's component.
 */
package com.galtetia.myresource.signup.ui;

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

public abstract class SignUpFragmentBase<M extends Model, E extends Event, B extends ViewBinding> extends BaseMobiusFragment<M, E, B> implements GeneratedComponentManager {
  /**
   * Built once from the host context on the first attach or getContext call, and handed out by
   * getContext in place of the raw context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Marked volatile so that the unlocked null check in componentManager() sees a manager that
   * another thread has fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Despite its name, this holds whether FragmentGetContextFix is disabled, recorded when the
   * wrapper is built; getContext reads it to decide whether a detached fragment still returns the
   * wrapper.
   */
  private boolean injected;

  /**
   * Set before the inject call, so a second onAttach skips injection.
   */
  private boolean injectedFlag = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked creation: only the first caller takes the lock and builds the manager, and
    // later callers return the stored one without locking.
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
      ((SignUpFragmentInjector) generatedComponent()).inject((SignUpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no host context and the flag is false, which is also
    // the case before any wrapper exists.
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
    // Fails if a wrapper already exists from a different activity, meaning the same instance was
    // attached to a second host.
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
