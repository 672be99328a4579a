/*
 * Base for the messages activity that connects it to Dagger Hilt. Its constructor registers
 * MessagesContextListener for one-time injection when a context is available. generatedComponent
 * lazily builds one ActivityComponentManager, and ViewModels are created through Hilt's activity
 * factory.
 */
package app.messages5;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.ComponentSupplier;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MessagesActivityBase<T extends ViewBinding> extends BaseActivity<T> implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public MessagesActivityBase() {
        addOnContextAvailableListener(new MessagesContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock. Checking again under the lock keeps a
        // single manager when threads race.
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
