/*
 * Supplies a Hilt fragment component to a list fragment and injects the concrete GarriTroFragment
 * into it once, on whichever attach callback runs first. The component manager is created lazily
 * and then shared by injection and the ViewModel factory. The context wrapper built by
 * ensureContext is what getContext hands out and what views inflated for the fragment see.
 * Subclasses must be GarriTroFragment instances, because both attach paths cast this before
 * injecting.
 */
package app.garritro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.internal.Preconditions;
import components.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base for GarriTroFragment that injects once on attach and wraps its context.
 */
public abstract class ListFragmentBase<T extends ViewBinding> extends BaseComponentListFragment<T>
        implements ComponentSupplier {

    /**
     * Built on first need from the framework context and kept for later attaches, which is why
     * onAttach(Activity) checks that it still belongs to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    /**
     * Taken from the get-context-fix flag; when true, getContext keeps returning the cached
     * wrapper even after the framework context has become null.
     */
    public boolean hasContext;

    /**
     * volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for one attach, or when the
     * fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and hasContext is false, so this
        // returns null without building a wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void ensureContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
            ((ListFragmentInjector) generatedComponent()).inject((GarriTroFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context lets views inflated for this fragment reach its
        // component.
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
        // Fails when a retained fragment is reattached to a different activity, since the cached
        // wrapper and its component would still point at the old one.
        Preconditions.checkState(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContext();
        if (!injected) {
            injected = true;
            ((ListFragmentInjector) generatedComponent()).inject((GarriTroFragment) this);
        }
    }
}
