/*
 * Gives the login activity a lazily built Hilt activity component and injects its members from the
 * context-available listener that the constructor registers. generatedComponent makes the manager
 * once under componentLock and reuses it after that. The listener sets injected before injecting,
 * so a repeated callback does nothing. It casts this to Auth0LoginActivity, so any other subclass
 * throws ClassCastException there.
 */
package auth0base;

import androidx.lifecycle.ViewModelProvider;

import msalauth.BindingLoginActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of Auth0LoginActivity: its members are injected once, on the first context callback, through
 * the activity component (Auth0LoginActivityInjector).
 */
public abstract class Auth0BaseActivity extends BindingLoginActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check sees a fully built manager once another thread has set
     * it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Auth0BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((Auth0LoginActivityInjector) generatedComponent())
                        .injectAuth0LoginActivity((com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity) this);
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
