package app.okta;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentSupplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodels.ViewModelFactoryHelper;

/**
 * Base for the login activity. The constructor registers the injection listener so it is in place
 * before any context exists.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ComponentSupplier {

    public InjectableActivity() {
        addOnContextAvailableListener(new OktaLoginContextListener(this));
    }

    // Generated component manager
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. volatile makes a manager created under the lock visible to
        // threads that skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

}
