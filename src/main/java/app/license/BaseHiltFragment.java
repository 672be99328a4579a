/*
 * Base fragment that joins AboutFragment to Dagger Hilt. It wraps the fragment's context and
 * layout inflater in a FragmentContextWrapper and lazily builds one FragmentComponentManager. It
 * injects the fragment on attach by casting the component to AboutFragmentInjector. getContext
 * returns the wrapper that ensureContextWrapper builds, and both onAttach overloads share the
 * injected flag so injection runs once.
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
import app.ui.ErrorHandlingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment
        extends ErrorHandlingFragment implements ComponentSupplier {
    /**
     * Built once from the host context and reused. The onAttach(Activity) check reads it to detect
     * re-attachment.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean isHiltContext;

    public final void ensureContextWrapper() {
        if (fragmentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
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
        // isHiltContext is only assigned inside ensureContextWrapper. Before the first wrapper
        // exists, a null host context always returns null above.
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
        // In androidx, onAttach(Context) can also invoke the Activity overload. The shared flag
        // keeps injection to one call per instance.
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) (generatedComponent())).injectFragment((AboutFragment) (this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = fragmentContext;
        // When a wrapper already exists, it must belong to the activity now attaching.
        // Re-attaching to a different activity fails this check instead of reusing the old
        // component.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) (generatedComponent())).injectFragment((AboutFragment) (this));
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates one manager even if several threads
        // call at once.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
}
