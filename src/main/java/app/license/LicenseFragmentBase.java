/*
 * Base fragment that joins LicenseFragment to Dagger Hilt. A FragmentContextWrapper is built from
 * the host context and handed out by getContext and by the cloned layout inflater.
 * generatedComponent lazily creates one FragmentComponentManager, whose component is cast to
 * FragmentInjector to inject the fragment during attach. The injected flag is shared by both
 * onAttach overloads, so injection happens a single time per instance whichever overload the
 * framework calls first.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.component.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.ErrorFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LicenseFragmentBase extends ErrorFragment implements ComponentSupplier {
    /**
     * Created by ensureContextWrapper on first need and kept for the fragment's life. The Activity
     * onAttach compares its activity against the new host.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean isHiltContext;

    public final void ensureContextWrapper() {
        if (fragmentContext == null) {
            // super.getContext() is required here because the overridden getContext calls this
            // method and would otherwise recurse.
            fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Cache the result so we only check once per fragment
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If no context set yet and not a Hilt context, return null early
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        // The flag starts false and is only set when the wrapper is first built. For example,
        // calling getContext before attach, with no host context, returns null without building
        // anything.
        ensureContextWrapper();
        return fragmentContext;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Marked before casting so a second attach callback, or the other overload, does not
        // inject again. The instance must be a LicenseFragment.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) (generatedComponent());
            LicenseFragment fragment = (LicenseFragment) (this);
            injector.injectLicenseFragment(fragment);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = fragmentContext;
        // A fragment re-attached to a different activity than the one its wrapper was built for
        // fails this check. The first attach has no wrapper and always passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) (generatedComponent());
            LicenseFragment fragment = (LicenseFragment) (this);
            injector.injectLicenseFragment(fragment);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the fragment's wrapped context, so they can reach
        // the fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager exists. The inner check stops two
        // racing threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    /**
     * Guarded by lock on creation; injected only records whether member injection has already run.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
}
