/*
 * Base fragment that sets up Hilt injection for CheckInOnlineFragment. It wraps the host context
 * in a fragment context wrapper, creates a fragment component manager lazily and injects the
 * fragment once on attach. Both onAttach overloads wrap the context first, then inject, guarded by
 * the shared injected flag. The layout inflater is cloned onto a wrapped context so that inflated
 * views see the fragment's context.
 */
package app.travel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import components.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.ErrorHandlingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class FragmentBase extends ErrorHandlingFragment implements ComponentSupplier {
    /**
     * Created once from the host context by initContextWrapper and returned by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is false,
     * getContext returns null while the fragment has no host context; when true, it returns the
     * wrapper even then.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    // This is set to true after injecting the first time, to avoid re-injection in onAttach(Context)
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper. Both onAttach overloads call it after
     * super.onAttach, when the host context exists.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Assumes this is a CheckInOnlineFragment; any other subclass throws
            // ClassCastException here.
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            CheckInOnlineFragment fragment = ((CheckInOnlineFragment) this);
            injector.injectCheckInOnlineFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater itself, so views inflated through it get the fragment's
        // wrapper as their context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls still create
        // only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper built earlier must belong to this same activity; reattaching to a different
        // activity fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            CheckInOnlineFragment fragment = ((CheckInOnlineFragment) this);
            injector.injectCheckInOnlineFragment(fragment);
        }
    }
}
