package app.di;

import com.ixsatix.travel.SplashActivity;

/**
 * The activity component implements this; SplashActivityContextListener casts the splash
 * activity's component to it.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
