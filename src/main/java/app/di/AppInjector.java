package app.di;

import com.ixsatix.travel.AppCustomization;

/**
 * The application component (AppComponent2) implements this; BaseApplication casts its component
 * to it and injects the application's fields in onCreate.
 */
public interface AppInjector {
    void inject(AppCustomization application);
}
