/*
 * Base for the message detail activity that connects it to Dagger Hilt. Its constructor registers
 * MessageDetailContextListener, which injects once a context is available. generatedComponent
 * lazily builds a single ActivityComponentManager, and ViewModel creation goes through Hilt's
 * activity factory.
 */
package app.messages5;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.ComponentSupplier;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MessageDetailActivityBase<T extends ViewBinding> extends BaseActivity<T> implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public MessageDetailActivityBase() {
        addOnContextAvailableListener(new MessageDetailContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field avoids the lock after creation, and the inner
        // check prevents duplicate managers under races.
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
