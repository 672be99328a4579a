/*
 * Gives an activity Hilt injection. The constructor registers a listener that injects once the
 * context is available. generatedComponent lazily creates a single ActivityComponentManager under
 * double-checked locking, and the default view-model factory is routed through Hilt. The injected
 * flag lives here so the listener injects only once per instance.
 */
package app.okta;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new OktaLoginContextListener(this));
    }

    // Generated component manager
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check under the lock ensure that concurrent first
        // calls create only one manager.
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
