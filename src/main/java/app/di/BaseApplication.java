/*
 * Application base that builds the app-wide Dagger component on demand and injects the concrete
 * application into it once during onCreate. The injection happens before the platform's own
 * onCreate runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.ixsatix.travel.AppCustomization;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // Each build wraps this application in an ApplicationContextModule so bindings
                    // can reach the application context.
                    return DaggerAppComponent2.builder()
                            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    public boolean injected = false;

    @Override
    @CallSuper
    public void onCreate() {
        if (!injected) {
            // Set before injecting so a repeated onCreate call on this instance skips it. The cast
            // requires the running application to be an AppCustomization.
            injected = true;
            ((AppInjector) generatedComponent()).inject((AppCustomization) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

}
