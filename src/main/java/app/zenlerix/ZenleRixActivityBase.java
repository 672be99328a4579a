/*
 * Base for the ZenleRix activity on top of CenterTitleActivity. It exposes its component through
 * ComponentHolder, injects through a listener registered at construction, and builds its component
 * manager lazily.
 */
package app.zenlerix;

import androidx.lifecycle.ViewModelProvider;

import app.ui.CenterTitleActivity;

import components.ComponentHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ZenleRixActivityBase
        extends CenterTitleActivity
        implements ComponentHolder {

    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ZenleRixActivityBase() {
        addOnContextAvailableListener(new ZenleRixContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are resolved through a factory that wraps this activity's default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created at most once per activity, even if several threads call
                    // generatedComponent together.
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
