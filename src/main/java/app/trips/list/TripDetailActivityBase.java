/*
 * Gives a detail-host activity a lazily created Hilt activity component and registers
 * TripDetailContextListener, which injects the activity when its context first becomes available.
 * The listener uses the injected flag and generatedComponent, so the component is created during
 * that first callback.
 */
package app.trips.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.DetailHost;
import components.ComponentSupplier;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TripDetailActivityBase<T extends ViewBinding> extends DetailHost<T>
        implements ComponentSupplier {
    /**
     * volatile, so the double-checked creation in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public TripDetailActivityBase() {
        // Added in the constructor so injection is wired before the activity's context becomes
        // available.
        addOnContextAvailableListener(new TripDetailContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
