/*
 * Base activity that sets up Hilt injection for the external link activity. Its constructor
 * registers a listener that injects once a context is available. It creates its activity component
 * manager lazily, only on the first request.
 */
package app.travel;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentSupplier;
import app.ui.CenterTitleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ExternalLinkBase extends CenterTitleActivity
    implements ComponentSupplier {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    /**
     * Shared with ExternalLinkContextListener, which sets it before injecting so the activity is
     * injected once.
     */
    public boolean injected = false;

    public ExternalLinkBase() {
        addOnContextAvailableListener(new ExternalLinkContextListener(this));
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
