/*
 * Gives the login activity its Hilt setup: one lazily built activity component, injection of the
 * concrete activity from the context callback, and a view model factory wrapping the default one.
 * The first generatedComponent() call creates the component and later calls reuse it.
 */
package ixtelin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixsatix.travel.mobileui.compose.features.login.msal.IxteLinActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the compose MSAL login (IxteLinActivity): injected once on the first context
 * callback; its view models come from Hilt's factory.
 */
public abstract class MsalBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MsalBaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to one run should the callback fire again.
            if (!injected) {
                injected = true;
                ((IxteLinActivityInjector) generatedComponent()).injectIxteLinActivity((IxteLinActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second check under the lock stops two racing threads from each building a
            // manager.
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
