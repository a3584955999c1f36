/*
 * Generic base for DashboardFragment that places a BaseMobiusFragment under Hilt's control. When
 * attached, it wraps the host context for the fragment's component and then injects the fragment
 * once through DashboardFragmentInjector. The component manager behind generatedComponent is
 * created lazily under a lock and reused after that. getContext, onGetLayoutInflater and the
 * default ViewModel factory all route through Hilt wrappers. Subclass fields are therefore only
 * populated after onAttach.
 */
package com.galtetia.myresource.dashboard.ui;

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

public abstract class Hilt_DashboardFragment<M extends Model, E extends Event, B extends androidx.viewbinding.ViewBinding> extends BaseMobiusFragment<M, E, B> implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked lock in getComponentManager never hands another thread a
     * partly built manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads are invoked for one attach.
     */
    private boolean injected = false;

    /**
     * The wrapper and the flag are captured together on first call and never replaced afterwards.
     */
    private void setupComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created with double-checked locking
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection does nothing.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardFragmentInjector) generatedComponent()).injectFragment((DashboardFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix flag was disabled at setup, in which
        // case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        setupComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context, so views inflated for this fragment can reach the
        // fragment's component.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from a previous attach must point to the same activity, or checkState throws
        // IllegalStateException.
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment would be re-attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
