/*
 * Creates the Hilt activity component lazily and injects MsalActivity's members through it when a
 * context first becomes available; it also wraps the default view-model factory.
 */
package msalauth;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MsalActivity: its members are injected once, on the first context callback, through
 * the activity component (MsalActivityInjector).
 */
public abstract class MsalBaseActivity extends BindingLoginActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in generatedComponent never lets another thread
     * see a half-built manager; the lock ensures only one manager is created.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MsalBaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag limits injection to a single run; the casts throw ClassCastException if the
            // component lacks MsalActivityInjector or this is not an MsalActivity.
            if (!injected) {
                injected = true;
                ((MsalActivityInjector) generatedComponent())
                        .injectMsalActivity((com.ixsatix.travel.mobileui.login.msal.MsalActivity) this);
            }
        });
    }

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
