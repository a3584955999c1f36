/*
 * Hooks a BaseMobiusFragment subclass into Hilt and injects it as a ManageAccountFragment through
 * ManageAccountFragmentComponent. On attach it first wraps the host context with this fragment,
 * then injects once, using the component from a lazily built FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out the context tied to this fragment. ViewModel creation goes
 * through Hilt's fragment factory, which wraps the inherited factory.
 */
package com.galtetia.myresource.account.manage.ui;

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

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltManageAccountFragmentBase<M extends Model, E extends Event, B extends androidx.viewbinding.ViewBinding> extends BaseMobiusFragment<M, E, B>
    implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Only read when the wrapper is first built, so it stays false before then and getContext
     * returns null while the fragment has no host.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        Object lock = componentLock;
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
     * Creates a new component manager that is used by {@link #componentManager()} to get the
     * component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Hooks for injecting into generated component. */
    protected void inject() {
        if (!injected) {
            // Set before the component call, so the two onAttach overloads inject only once, and a
            // failed injection is not retried.
            injected = true;
            ((ManageAccountFragmentComponent) generatedComponent())
                .inject((ManageAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null instead of building a wrapper
        // over a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the wrapper is built over the new host, and before inject()
        // so the wrapper already exists during injection.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflator = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context with this fragment, so views inflated here see a context
        // tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflator, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails if a wrapper kept from an earlier attach belongs to a different activity, because
        // componentContext is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext)
                == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

}
