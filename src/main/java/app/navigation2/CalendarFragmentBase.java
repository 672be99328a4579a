/*
 * Adds lazy dependency injection to a list fragment base for CalendarFragment. Attaching wraps the
 * parent context in a FragmentContextWrapper and then injects the fragment once, through the
 * component returned by generatedComponent(). The wrapped context is what getContext() and
 * onGetLayoutInflater() expose, so views and lookups use the fragment's component. The wrapper is
 * built once by initContextWrapper(), which requires the fragment to already have a parent
 * context.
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

import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CalendarFragmentBase<T extends ViewBinding> extends BaseComponentListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile field paired with the double check on componentLock in generatedComponent(), so
     * concurrent callers share one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Records FragmentGetContextFix at wrapper creation. If true, getContext() still returns the
     * wrapper once the parent context is null.
     */
    public boolean hasParentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the first parent context seen is the one that gets
     * wrapped.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no parent context, unless the flag keeps the earlier
        // wrapper available.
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
        // This flag is shared by both onAttach overloads, so the fragment is injected only on the
        // first of them.
        if (!injected) {
            injected = true;
            ((CalendarFragmentInjector) generatedComponent()).inject((CalendarFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a new wrapper around the inflater, so inflated views reach the fragment's
        // component.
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
            // Throws if an existing wrapper belongs to a different activity than the one now
            // attaching.
            Preconditions
                .checkState(contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CalendarFragmentInjector) generatedComponent()).inject((CalendarFragment) this);
        }
    }
}
