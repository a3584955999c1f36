/*
 * Gives a BaseMobiusFragment subclass its own dependency component and injects
 * ChangeAccountFragment's members once the fragment attaches. getComponentManager creates the
 * manager lazily under a lock, and generatedComponent reads the component through it. Both
 * onAttach overloads build a component-aware ContextWrapper around the host context and then call
 * inject, which casts the component to ChangeAccountFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views inflated here can reach the same
 * component.
 */
package com.galtetia.myresource.account.change.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.common.domain.Event;
import com.galtetia.myresource.common.domain.Model;
import com.galtetia.myresource.common.ui.BaseMobiusFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChangeAccountFragmentBase<M extends Model, E extends Event, B extends ViewBinding> extends BaseMobiusFragment<M, E, B> implements GeneratedComponentManager {
    // Holds the ComponentManager
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock for the double-checked creation in getComponentManager; the volatile field lets the
     * unlocked first read see a fully built manager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built; if true, getContext still
     * returns the wrapper after super.getContext() turns null.
     */
    private boolean contextReady;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads call inject, so this flag limits member injection to the first call.
     */
    private boolean injected = false;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChangeAccountFragmentInjector) generatedComponent()).injectFragment((ChangeAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // An unattached fragment with the fix active gets null, e.g. super.getContext() null and
        // contextReady false returns null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach to another activity fails: an existing wrapper must resolve to the same
        // activity, or checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }
}
