package app.di;

import com.ixsatix.travel.AppCustomization;
import com.ixsatix.travel.mobileui.components.ComponentListFragment;

/**
 * The application component (AppComponent2) implements this; BaseApplication casts its component
 * to it and injects the application's fields in onCreate, and the component demo screen's fragment
 * (no Hilt screen) in onAttach.
 */
public interface AppInjector {
    void inject(AppCustomization application);

    void inject(ComponentListFragment fragment);
}
