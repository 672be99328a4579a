/*
 * Wraps the fragment's context in a Hilt fragment context wrapper and lazily builds a component
 * manager. On the first attach it casts the component to AlertDialogListener and hands it the
 * fragment. getContext, both onAttach overloads and onGetLayoutInflater all go through the
 * wrapper, and initContext builds it only once. The injected flag limits the listener call to one
 * per instance, whichever onAttach overload runs first. Subclasses must themselves be
 * AlertDialogFragment instances, because the fragment is cast to that type before the callback.
 */
package app.alert2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.alert.AlertDialogFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection boilerplate for {@link AlertDialogFragment}.
 */
public abstract class HiltAlertDialogFragment<T extends ViewBinding> extends BaseComponentListDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initContext call; after that the same wrapper is reused for the
     * fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is first built; getContext consults it while
     * detached.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltAlertDialogFragment(boolean dynamicResize) {
        super(dynamicResize);
    }

    public final void initContext() {
        // Only the first call builds the wrapper. A later attach keeps the old one, which is why
        // onAttach(Activity) checks that the activity matches.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, returns null unless the context fix is disabled; in that case it falls
        // through to the cached wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, so that factory stays
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Shared guard, so the component is asked to handle this fragment at most once, whichever
        // overload runs.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement AlertDialogListener.
            AlertDialogListener listener = (AlertDialogListener) generatedComponent();
            listener.onAlertDialogAttached((AlertDialogFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is reattached to a different activity, since the wrapper built
        // earlier still points at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            AlertDialogListener listener = (AlertDialogListener) generatedComponent();
            listener.onAlertDialogAttached((AlertDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment see the Hilt wrapper as their
        // context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Set by whichever onAttach overload runs first and never reset.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one manager even if several threads ask at once.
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
