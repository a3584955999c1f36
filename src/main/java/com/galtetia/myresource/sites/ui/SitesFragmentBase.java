/*
 * Adds Hilt wiring to a plain Fragment for SitesFragment. A lazily built FragmentComponentManager
 * yields the component, which inject() casts to SitesFragmentInjector. Each onAttach overload
 * prepares the context wrapper and then injects once. getContext, the inflater and the default
 * ViewModel factory use that component as well.
 */
package com.galtetia.myresource.sites.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SitesFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Created once from the host context and returned by getContext while the fragment has a host.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Holds the FragmentGetContextFix disabled flag, read when the wrapper is built, not whether
   * injection happened.
   */
  private boolean injected;

  /**
   * Guards inject() so the component's inject call is made at most once per instance.
   */
  private boolean injectedFlag = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  SitesFragmentBase() {}

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The lock is taken only while no manager exists, so a single FragmentComponentManager is
    // shared by all callers.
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
      ((SitesFragmentInjector) generatedComponent()).inject((SitesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before a wrapper is built the flag is false, so a fragment with no host context returns null
    // here.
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
    // Rejects a re-attach to an activity other than the one the existing wrapper belongs to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a context wrapped around this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
