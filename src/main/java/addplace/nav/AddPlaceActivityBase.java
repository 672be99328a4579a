/*
 * Base activity that creates a Hilt activity component once and has the add-place activity
 * injected from it. The constructor registers a context listener that runs the injection once the
 * context exists. generatedComponent builds the ActivityComponentManager lazily under a lock, and
 * the view-model factory is wrapped so Hilt can supply view models.
 */
package addplace.nav;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddPlaceActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager published by one thread inside the lock is fully visible to threads
     * that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Written by AddPlaceActivityContextListener so that injection runs at most once per instance.
     */
    public boolean injected;

    public AddPlaceActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor ensures the listener is in place before the context
        // becomes available, which happens before the subclass can use injected fields.
        addOnContextAvailableListener(new AddPlaceActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models Hilt does not provide still come
        // from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
