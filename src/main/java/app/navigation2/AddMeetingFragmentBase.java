/*
 * Gives a list fragment base lazy dependency injection. On attach, it wraps the host context in a
 * FragmentContextWrapper and then injects the AddMeetingFragment once, through the component from
 * generatedComponent(). getContext() and onGetLayoutInflater() hand out wrapped contexts, so
 * lookups and inflated views resolve through the fragment's component. initContextWrapper() builds
 * the wrapper once per instance and needs a parent context to exist.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddMeetingFragmentBase<T extends ViewBinding> extends BaseComponentListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile and created under componentLock with a double check, so only one manager is built
     * per fragment.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Flag from FragmentGetContextFix, captured with the wrapper. When true, getContext() keeps
     * returning the wrapper even after the parent context is gone.
     */
    public boolean hasParentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper from super.getContext() only if none exists yet, so later calls keep the
     * first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no parent context, and the flag false, null is returned instead of building a
        // wrapper around a null context.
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

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads share this flag, so injection happens once even if both run.
        if (!injected) {
            injected = true;
            ((AddMeetingFragmentInjector) generatedComponent()).inject((AddMeetingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fresh wrapper so that inflated views reach the
        // fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        {
            // Attaching to a different activity than the one inside the existing wrapper fails
            // here, because the kept wrapper would still point at the old activity.
            Preconditions
                .checkState(contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AddMeetingFragmentInjector) generatedComponent()).inject((AddMeetingFragment) this);
        }
    }
}
