/*
 * Generic base for QuadeLinActivity, typed by its view binding, that sets up Hilt injection. Its
 * constructor registers a listener that injects once a context is available. It creates its
 * activity component manager lazily, only on the first request.
 */
package quadelin.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.ComponentSupplier;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class QuadeLinBase<T extends ViewBinding> extends BaseActivity<T>
        implements ComponentSupplier {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    /**
     * Shared with QuadeLinContextListener, which sets it before injecting so injection happens
     * once.
     */
    public boolean injected = false;

    public QuadeLinBase() {
        addOnContextAvailableListener(new QuadeLinContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory so view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls still create
        // only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
