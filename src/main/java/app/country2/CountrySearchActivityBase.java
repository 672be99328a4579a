/*
 * Gives an activity base a lazily built dependency-injection component and injects the activity
 * before its context is first used. The constructor registers a CountrySearchContextListener,
 * which calls generatedComponent() once the context exists. generatedComponent() creates a single
 * ActivityComponentManager on first use, with double-checked locking on componentLock.
 */
package app.country2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import components.ComponentSupplier;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CountrySearchActivityBase<T extends ViewBinding> extends BaseActivity<T> implements ComponentSupplier {
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager
     * set by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the context listener before injecting, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public CountrySearchActivityBase() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new CountrySearchContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
