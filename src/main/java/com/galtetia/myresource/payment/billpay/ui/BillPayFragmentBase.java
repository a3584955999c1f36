/*
 * Base for the bill-pay Mobius fragment that gives it a wrapped context and fills its injected
 * fields through a component built on first use. On attach, ensureContext builds the wrapper once
 * from the host context, then injectOnce casts the component to BillPayFragmentInjector and hands
 * it this fragment. getContext returns that wrapper, onGetLayoutInflater wraps the inflater's
 * context the same way, and the view-model factory comes from the component library.
 */
package com.galtetia.myresource.payment.billpay.ui;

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

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BillPayFragmentBase<
        M extends Model,
        E extends Event,
        B extends androidx.viewbinding.ViewBinding>
        extends BaseMobiusFragment<M, E, B> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built at most once by ensureContext and stays null until the first attach, or until a
     * getContext call made while a host context exists.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the s9.a_2.isFragmentGetContextFixDisabled result taken when the wrapper was built. getContext reads it once
     * super.getContext() has gone null.
     */
    private boolean contextFixApplied;
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by threads that read
     * it without taking the lock.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Reads super.getContext() so it wraps the host context rather than this class's own wrapper;
     * the wrapper and the flag are taken together, on the first call only.
     */
    private void ensureContext() {
        if(contextWrapper==null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The outer check skips the lock once a manager exists, and the inner check stops two threads
     * that both saw null from building two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Called at most once, under componentLock; a subclass may override it to supply a different
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a reentrant call or a second onAttach overload does
     * nothing. The component must implement BillPayFragmentInjector and the runtime class must be
     * BillPayFragment, or a cast fails.
     */
    protected void injectOnce() {
        if(!injected) {
            injected = true;
            ((BillPayFragmentInjector) generatedComponent())
                    .inject((BillPayFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // contextFixApplied is false until a wrapper is built, so a fragment that has never been
        // attached gets null here. If the flag was read as true, a later null host context no
        // longer returns early and the earlier wrapper is returned instead.
        if(super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed along so view models that the component does not provide
        // can still be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is set before ensureContext reads it.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment's layouts get a context tied to this fragment rather
        // than the bare host.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, meaning the same instance is
        // being attached to a second host. A first attach, or another attach to the same activity,
        // passes.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
