/*
 * Base bottom-sheet fragment that wires Hilt injection into view-binding component lists. It wraps
 * the host context in a FragmentContextWrapper and lazily builds one FragmentComponentManager
 * under a lock. On attach, it asks that component, cast to BottomSheetInjector, to inject the
 * fragment. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views reach the fragment's component.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import components.ComponentSupplier;

public abstract class HiltBottomSheetFragment<T extends ViewBinding> extends BaseComponentListFragment<T> implements ComponentSupplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked first check in getComponent sees a manager fully built inside the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it happens at most once per instance, even if both onAttach overloads
     * run.
     */
    public boolean injected = false;
    public boolean hasBaseContext;

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the flag read in initContext
        // was false. Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory in Hilt's fragment factory, which then creates this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before injecting, so a second attach skips it. The cast needs the
        // concrete subclass to be a ComponentsBottomSheet and the component to implement
        // BottomSheetInjector; otherwise it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) getComponent()).injectInto((ComponentsBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around it, so views inflated here get a context tied
        // to the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    /**
     * The unlocked read is the fast path. The second read inside componentLock stops two threads
     * from each creating a manager.
     */
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet, or when the wrapper still resolves
        // to this same activity. Otherwise it throws IllegalArgumentException with the given
        // message.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) getComponent()).injectInto((ComponentsBottomSheet) this);
        }
    }
}
