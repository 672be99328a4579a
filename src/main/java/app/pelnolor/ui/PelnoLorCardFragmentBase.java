/*
 * Gives the alternate-flight card fragment a dependency-injection context. On the first attach it
 * wraps the host context in a fragment context wrapper, then asks a lazily built component manager
 * for the component and injects itself once. getContext and the layout inflater both hand out that
 * wrapper, so views and view models created here resolve from the fragment component.
 */
package app.pelnolor.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import components.ComponentSupplier;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt glue of the alternate-flight card (full-screen dialog): injects the PelnoLorCardFragment once
 * on attach through the fragment component (PelnoLorCardInjector), like the other fragment bases.
 */
public abstract class PelnoLorCardFragmentBase extends BaseFragment implements ComponentSupplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextReady;
    /**
     * Guards the one-time creation of componentManager; the field is volatile so the
     * double-checked read sees a fully built manager.
     */
    public final Object lock;
    public boolean injected;

    public PelnoLorCardFragmentBase() {
        super(true);
        this.lock = new Object();
        this.injected = false;
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix is disabled; getContext then keeps returning the
            // wrapper after the host context is gone.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper and injected members are bound to the first activity, so a later attach to
        // another activity fails here; the first attach passes because no wrapper exists yet.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        // Both onAttach overloads can run for a single attach, and this flag keeps injection to
        // one call.
        if (!this.injected) {
            this.injected = true;
            ((PelnoLorCardInjector) this.generatedComponent()).inject((PelnoLorCardFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((PelnoLorCardInjector) this.generatedComponent()).inject((PelnoLorCardFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and without the flag, the fragment is detached.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built with the fragment's dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Second check under the lock: another thread may have created the manager while
                // this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as context, so they too can reach the fragment component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
