/*
 * Sets up dependency injection for the action sheet activity. The constructor registers an
 * ActionSheetListener, which calls generatedComponent and injects the activity once the activity's
 * context becomes available. The component manager is built lazily under componentLock, and the
 * default ViewModel factory is routed through Hilt's activity factory.
 */
package app.actionsheet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentSupplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActionSheetActivityBase extends AppCompatActivity implements ComponentSupplier {
    /**
     * Volatile so that a thread seeing a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ActionSheetActivityBase() {
        addOnContextAvailableListener(new ActionSheetListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
