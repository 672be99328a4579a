/*
 * Base activity that wires in Hilt injection. An instance initializer registers a listener that
 * injects the activity once its context is available, using the component from
 * generatedComponent(). View models are built through Hilt's activity factory, which wraps the
 * default factory.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.DetailHost;

public abstract class InjectableActivity<T extends ViewBinding> extends DetailHost<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ContextAvailableListener reads and sets this flag so that a repeated callback does not
     * inject again.
     */
    public boolean injected = false;

    {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    // lazily creates the component manager with double-checked locking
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
