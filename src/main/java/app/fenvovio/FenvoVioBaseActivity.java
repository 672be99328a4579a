/*
 * An activity base that injects itself through Hilt once a context is available, using a listener
 * registered in the constructor. generatedComponent creates the ActivityComponentManager on first
 * call under a lock, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.fenvovio;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import components.ComponentSupplier;

/**
 * Base class for FenvoVioActivity. The context listener casts to that type, so every
 * subclass must be one.
 */
public abstract class FenvoVioBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements
        ComponentSupplier {

    public final Object componentLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    /**
     * Creates a new instance of the FenvoVioBaseActivity.
     */
    public FenvoVioBaseActivity() {
        super();
        // Registering here, before any lifecycle callback, lets injection run as soon as the
        // context first becomes available.
        addOnContextAvailableListener(new FenvoVioContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with the volatile field so concurrent first calls create only one
        // manager.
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
