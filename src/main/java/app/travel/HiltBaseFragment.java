/*
 * Provides Hilt wiring for TravelPolicyFragment. The fragment's context and layout inflater are
 * replaced by Hilt context wrappers, a fragment component manager is built lazily, and on attach
 * the fragment is passed to the component's injectTravelPolicyFragment. Both onAttach overloads
 * share the injected flag, so whichever runs first does the injection and the other only sets up
 * the wrapper. initContextWrapper must run before getContext can return the wrapper, and both
 * overloads call it.
 */
package app.travel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ErrorFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import components.ComponentSupplier;

/**
 * Base fragment that wraps its context for Hilt and injects itself once, when first attached.
 */
public abstract class HiltBaseFragment extends ErrorFragment implements ComponentSupplier {

    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. While it is false, getContext
     * returns null once the fragment has no base context.
     */
    public boolean hasParentContext;

    /**
     * Initializes the context wrapper to be returned in {@link HiltBaseFragment#getContext} or
     * {@link HiltBaseFragment#onGetLayoutInflater}. Sets it only once.
     */
    public final void initContextWrapper() {
        // Builds the wrapper from the fragment's base context only on the first call. Later calls
        // keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null. If the flag is true, a
        // wrapper built earlier is returned even when the base context is gone.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment once, through {@link #generatedComponent}.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        // The casts require the concrete class to be TravelPolicyFragment and its component to
        // implement TravelPolicyFragmentInjector; otherwise the first attach throws
        // ClassCastException.
        TravelPolicyFragmentInjector injector = (TravelPolicyFragmentInjector) this.generatedComponent();
        TravelPolicyFragment fragment = (TravelPolicyFragment) this;
        injector.injectTravelPolicyFragment(fragment);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the parent inflater, so views inflated by this
        // fragment get a Hilt-aware context.
        return superLayoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Checks that the fragment is not attached to another activity, then injects it once
     * through {@link #generatedComponent}.
     */
    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // This passes when no wrapper exists yet or the wrapper resolves to this same activity. A
        // fragment attached again to a different activity fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        TravelPolicyFragmentInjector injector = (TravelPolicyFragmentInjector) this.generatedComponent();
        TravelPolicyFragment fragment = (TravelPolicyFragment) this;
        injector.injectTravelPolicyFragment(fragment);
    }
}
