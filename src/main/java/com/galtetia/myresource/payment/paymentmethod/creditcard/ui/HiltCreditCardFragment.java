/*
 * Base for the credit card fragment that wraps the host context for Hilt and injects the
 * fragment's members on attach. Each onAttach overload calls initContext to cache the wrapper,
 * then inject, which gets the component from a lazily created FragmentComponentManager, casts it
 * to CreditCardFragmentInjector and passes in this instance. getContext hands out the cached
 * wrapper, and the layout inflater is wrapped in the same way. The cached wrapper, the manager and
 * the injected flag are shared state across these methods.
 */
package com.galtetia.myresource.payment.paymentmethod.creditcard.ui;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that sets up the Hilt component context and injects {@link CreditCardFragment} when attached.
 */
public abstract class HiltCreditCardFragment<
        M extends Model, E extends Event, B extends androidx.viewbinding.ViewBinding>
        extends BaseMobiusFragment<M, E, B> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean contextInitialized;
    /**
     * Volatile, together with componentLock, so that concurrent callers of getComponentManager
     * create at most one manager and see it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the flag-check result rather than whether the wrapper exists; getContext uses
            // it to choose between returning null and returning the cached wrapper.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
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
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The generated interfaces or bindings hold the methods to inject each respective class.
     */
    protected void inject() {
        // Guarded because both onAttach overloads reach this method; injection therefore runs once
        // per instance, even after a re-attach.
        if (!injected) {
            injected = true;
            ((CreditCardFragmentInjector) generatedComponent()).injectFragment(((CreditCardFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, the fragment returns null instead of the stale
        // wrapper.
        if (super.getContext() == null && !contextInitialized) {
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
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrappedContext = componentContext;
        // The cached wrapper is read before initContext; since initContext never replaces a
        // wrapper, attaching to a different activity than before fails this check.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        inject();
    }
}
