package app.pelnolor.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import component.ComponentSupplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodel.ViewModelFactoryHelper;

public abstract class InjectableActivity<T extends ViewBinding>
        extends BaseActivity<T>
        implements ComponentSupplier {

    /**
     * Volatile so that a manager assigned inside the lock is seen as fully built by threads that
     * skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener exists before the context first becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation through ViewModelFactoryHelper and passes the
        // framework factory as the base.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager using double-checked locking.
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
