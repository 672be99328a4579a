package app.navigation2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentSupplier;
import viewmodel.ViewModelFactoryHelper;

/**
 * Activity base that owns a lazily built component and wraps the default ViewModel factory.
 */
public abstract class GeneratedActivityBase extends AppCompatActivity implements ComponentSupplier {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public GeneratedActivityBase() {
        // Registered in the constructor so that injection is hooked up before the activity is
        // created and before any subclass reads injected fields.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked check only a fast path,
        // and the lock ensures the manager is built at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.t();
    }
}
