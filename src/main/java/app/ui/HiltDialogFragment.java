/*
 * Dialog fragment base that wires Hilt injection by hand. It lazily creates one
 * FragmentComponentManager and wraps the host context and the layout inflater in Hilt wrappers. It
 * injects itself through the generated component on attach. Either attach callback builds the
 * wrapper and then injects, and a flag keeps injection to one time per instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentSupplier;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment extends DialogFragment implements ComponentSupplier {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    public final void initComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the library's get-context fix flag for this host; getContext checks it to
            // decide whether to return null when there is no host context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement ComponentInjector, or this cast throws.
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            // fails fast if this is not the expected fragment type
            BaseErrorFragment fragment = (BaseErrorFragment) this;
            injector.injectComponent(fragment);
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix flag is set; otherwise the cached
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and falls back to the fragment's default
        // factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt wrapper lets views inflated for this dialog reach the
        // fragment's component.
        ViewComponentManager.FragmentContextWrapper context2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(context2);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets an unlocked read skip the lock once the
        // manager is set. The second check under componentLock stops two threads from creating
        // separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Rejects a second attach to a different activity, since the cached wrapper is tied to the
        // first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
