/*
 * Base activity that connects the overflow activity to Dagger Hilt. Its constructor registers a
 * listener that injects the activity once a context is available. generatedComponent lazily builds
 * a single ActivityComponentManager under a lock, and getDefaultViewModelProviderFactory sends
 * ViewModel creation through Hilt's activity factory.
 */
package app.discover;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.component.ComponentSupplier;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DiscoverCategoryOverflowActivityBase<T extends ViewBinding> extends BaseActivity<T> implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public DiscoverCategoryOverflowActivityBase() {
        addOnContextAvailableListener(new DiscoverOverflowContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // check under the lock keeps one manager if two threads race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
