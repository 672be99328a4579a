/*
 * A DialogFragment base that gives an AddManualDialog Hilt injection. On attach it wraps the host
 * context in a fragment context wrapper, then injects once through the component from
 * generatedComponent, cast to FragmentInjector. getContext and onGetLayoutInflater hand out
 * wrapped contexts so lookups and inflated views reach this fragment's component, and the
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.addmanual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContextWrapper from the base fragment context; later calls reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * The volatile field plus componentLock let generatedComponent create at most one manager
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    /**
     * True when Hilt's get-context fix is disabled; then getContext keeps returning the wrapper
     * even once the base context is null.
     */
    public boolean hasParentContext;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a fragment with no base context reports null rather
        // than the wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(context) may itself call onAttach(Activity); the injected flag keeps
        // injection to once per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectAddManualDialog((AddManualDialog) this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to an activity other than the one the wrapper holds fails with
        // IllegalStateException, since the wrapper and component are tied to the first host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectAddManualDialog((AddManualDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a fresh wrapper lets views inflated by this fragment reach its
        // component through their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
