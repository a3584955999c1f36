/*
 * Base for the add-payment-method Mobius fragment that supplies a wrapped context and performs
 * field injection on attach. Both onAttach overloads run ensureContext and then injectOnce, which
 * fetches a component created on first use, casts it to AddPaymentMethodFragmentInjector, and
 * injects this object as an AddPaymentMethodFragment. getContext, onGetLayoutInflater and the
 * default view-model factory all hand out context or factories that carry this fragment's
 * component.
 */
package com.galtetia.myresource.payment.paymentmethod.add.ui;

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

public abstract class AddPaymentMethodFragmentBase<
        M extends Model,
        E extends Event,
        B extends androidx.viewbinding.ViewBinding>
        extends BaseMobiusFragment<M, E, B> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until the first attach, or until a getContext call made while the host context is
     * non-null; assigned once.
     */
    private ContextWrapper contextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled, recorded alongside the wrapper. When true,
     * getContext keeps returning the wrapper after the host context has become null.
     */
    private boolean contextFixApplied;
    /**
     * Volatile because componentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Uses super.getContext() so the host context, not the wrapper, is wrapped; later calls leave
     * both fields unchanged.
     */
    private void ensureContext() {
        if(contextWrapper==null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on componentLock: at most one manager per fragment, with no locking
     * once it exists.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * injected is set before the call, so repeated attaches and reentrant calls skip injection. A
     * component that does not implement AddPaymentMethodFragmentInjector, or a subclass other than
     * AddPaymentMethodFragment, makes a cast fail.
     */
    protected void injectOnce() {
        if(!injected) {
            injected = true;
            ((AddPaymentMethodFragmentInjector) generatedComponent())
                    .inject((AddPaymentMethodFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any wrapper exists the flag is false, so an unattached fragment returns null
        // rather than building a wrapper from a null context.
        if(super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the inherited factory as a fallback for view models the component does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Must precede ensureContext so the host context is available to wrap.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a context linked to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching the same instance to a different activity once a wrapper exists; the
        // first attach always passes.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
