/*
 * Gives the travel policy activity its Hilt wiring. The constructor registers a listener that,
 * once a context exists, fetches the lazily built activity component and hands the activity to it,
 * and the view-model factory is wrapped by Hilt's default factory.
 */
package app.travel;

import androidx.lifecycle.ViewModelProvider;

import app.ui.CenterTitleActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import components.ComponentSupplier;

/**
 * Base activity that creates its Hilt component lazily and injects itself once its context
 * is available.
 */
public abstract class HiltBaseActivity extends CenterTitleActivity implements ComponentSupplier {

    /**
     * Volatile so that the double-checked locking in generatedComponent shows other threads a
     * fully built manager; the lock field guards its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by TravelPolicyContextListener so the activity is handed to its component only once.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new TravelPolicyContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager lazily, with double-checked locking.
     */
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
