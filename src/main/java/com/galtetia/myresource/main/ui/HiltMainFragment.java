/*
 * Base fragment that fills its fields on attach and hands out a context and layout inflater
 * wrapped around this fragment for its dependency component. Both onAttach overloads build the
 * wrapped context once with initializeComponentContext and then call inject. inject casts the
 * component to MainFragmentInjector and passes this fragment as an AuthFragment. getContext
 * returns the wrapper instead of the host context. The component manager is created lazily under
 * the same double-checked lock as the activity's.
 */
package com.galtetia.myresource.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMainFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object lock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Wrapper around the host context, built on the first attach or getContext call and reused after
   * that.
   */
  private ContextWrapper componentContext;

  /**
   * Read from a library flag when the wrapper is built; when true, getContext goes on to return
   * the wrapper even while the host context is null.
   */
  private boolean contextAvailable;

  HiltMainFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, so it stays false until the first
      // initializeComponentContext call.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached and the flag is false, returns null as a plain fragment would, instead of
    // building a wrapper around a null context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The null check inside initializeComponentContext makes a repeat attach reuse the existing
    // wrapper.
    initializeComponentContext();
    // If super.onAttach(Context) has already dispatched to onAttach(Activity), both the wrapper
    // and the injection already exist, so these calls do nothing more.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated from this fragment's layouts get a context wrapped around this fragment, not
    // the bare inflater context.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must belong to the same activity; attaching to a
    // different one fails checkState with the given message.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Sets the flag before injecting, so the fields are filled at most once per instance even
      // across re-attach.
      injected = true;
      ((MainFragmentInjector) generatedComponent()).injectAuthFragment((AuthFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
