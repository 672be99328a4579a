/*
 * Base for the license activity that hooks it into Dagger Hilt. The constructor registers
 * LicenseContextListener, which injects the activity on context availability. generatedComponent
 * creates one ActivityComponentManager on first use, and ViewModels come from Hilt's activity
 * factory wrapping the default one.
 */
package app.license;

import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentSupplier;
import app.ui.CenterTitleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LicenseActivityBase extends CenterTitleActivity implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public LicenseActivityBase() {
        addOnContextAvailableListener(new LicenseContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the repeated check inside the lock guarantee one manager, even
        // when first calls overlap on several threads.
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
