/*
 * Base activity for timeline screens that wires in Hilt on top of BaseActivity. The constructor
 * registers a listener that injects once the context exists. generatedComponent builds a single
 * ActivityComponentManager on first use, and ViewModels come from Hilt's activity factory wrapped
 * around the default one.
 */
package app.timeline2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TimelineBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Set by TimelineActivityContextListener so that injection happens only once per instance.
     */
    public boolean injected = false;

    public TimelineBaseActivity() {
        addOnContextAvailableListener(new TimelineActivityContextListener(this));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // components.ComponentSupplier
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the second check inside the lock yield
        // one manager even under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
