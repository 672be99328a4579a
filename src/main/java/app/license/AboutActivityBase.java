/*
 * Base for the about activity that hooks it into Dagger Hilt. The constructor registers
 * AboutContextListener, which injects on context availability. generatedComponent builds one
 * ActivityComponentManager lazily, and ViewModels are created through Hilt's activity factory
 * wrapping the default one.
 */
package app.license;

import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentSupplier;
import app.ui.CenterTitleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AboutActivityBase extends CenterTitleActivity implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public AboutActivityBase() {
        addOnContextAvailableListener(new AboutContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second null check inside the lock ensure only one manager is
        // created, even under concurrent first calls.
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
