/*
 * Adds dependency injection to a Mobius fragment. On attach it builds one context wrapper, lazily
 * creates one FragmentComponentManager, and has that manager's component, as a
 * PickupScheduleFragmentInjector, inject this instance as a PickupScheduleFragment. getContext,
 * the layout inflater and the default ViewModel factory all go through library helpers that
 * receive this fragment.
 */
package com.galtetia.myresource.pickupschedule.ui;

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

/** Hilt base class that injects {@link PickupScheduleFragment} when it is attached. */
public abstract class PickupScheduleBaseFragment<M extends Model, E extends Event, B extends androidx.viewbinding.ViewBinding>
    extends BaseMobiusFragment<M, E, B> implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper after the host context has become null.
   */
  private boolean parentContextChecked;

  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked check in getComponentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private void initContext() {
    // The body runs only once, so the wrapper and flag from the first attach are kept for good.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the Hilt component manager for this fragment, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This inner check stops two threads that both saw null from each creating a manager.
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

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so repeat calls from either onAttach overload do nothing, and a
      // failed injection is not retried.
      injected = true;
      PickupScheduleFragmentInjector fragmentInjector = ((PickupScheduleFragmentInjector) generatedComponent());
      fragmentInjector.injectFragment((PickupScheduleFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the generated component used by Hilt.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the host context is null and the flag is still false, so this
    // returns null.
    if (super.getContext() == null && !parentContextChecked) {
      return null;
    }
    initContext();
    return componentContext;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails with this message if a wrapper already exists for a different activity, meaning the
    // fragment was attached again elsewhere.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectFragment();
  }

}
