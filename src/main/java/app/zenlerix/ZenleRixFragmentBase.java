/*
 * Fragment base that routes the ZenleRix fragment's context, layout inflation and view model
 * factory through a component-aware context wrapper, and injects the fragment once on attach.
 * initContext builds the wrapper lazily from the host context, and getContext and both onAttach
 * overloads rely on it. generatedComponent creates the fragment component manager once, guarded
 * for concurrent calls, and each onAttach overload casts it to FragmentInjector.
 */
package app.zenlerix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ErrorFragment;

import dagger.hilt.internal.Preconditions;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ZenleRixFragmentBase
        extends ErrorFragment
        implements ComponentHolder {

    /**
     * Null until initContext first runs; after that it is reused and is never reset here.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean contextInitialized;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (fragmentContext == null) {
            fragmentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag takes the value of whether FragmentGetContextFix is disabled for the host
            // context. getContext uses it to decide what to return once the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null as a plain fragment would.
        // With the flag true, the wrapper built earlier is still returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // The super call runs first so the host context exists before initContext wraps it.
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ZenleRixFragment) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to an activity other than the one its wrapper
        // was built from.
        Preconditions.checkState(
                fragmentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ZenleRixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated by this fragment see the component-aware
        // context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
