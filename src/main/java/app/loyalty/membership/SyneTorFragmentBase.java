/*
 * Gives SyneTorFragment a Hilt fragment component and injects it once, on whichever attach
 * callback runs first. generatedComponent builds the component manager lazily under a lock.
 * ensureContext wraps the framework context once; that wrapper is returned by getContext and used
 * to clone the layout inflater. Subclasses must be SyneTorFragment instances, since both attach
 * paths cast this before injecting.
 */
package app.loyalty.membership;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment;

import dagger.hilt.internal.Preconditions;
import components.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SyneTorFragmentBase<T extends ViewBinding> extends BaseComponentListFragment<T>
        implements ComponentSupplier {

    /**
     * Cached on the first attach and kept afterwards; onAttach(Activity) requires that it still
     * belongs to the current activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    /**
     * Set from the get-context-fix flag; when true, getContext returns the old wrapper even once
     * the framework context is null.
     */
    public boolean hasContext;

    /**
     * volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads so the fragment is injected only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null before the first attach, because the framework context is null and the flag
        // is still false.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void ensureContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((SyneTorFragmentInjector) generatedComponent()).inject((SyneTorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context lets the fragment's views reach its component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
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

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContext = this.fragmentContext;
        // Fails if a retained fragment comes back attached to a different activity than the one
        // its cached wrapper holds.
        Preconditions.checkState(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContext();
        if (!injected) {
            injected = true;
            ((SyneTorFragmentInjector) generatedComponent()).inject((SyneTorFragment) this);
        }
    }
}
