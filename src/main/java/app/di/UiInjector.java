/*
 * Injects the bottom bar and discover bottom sheet by hand, writing fields on the given view
 * directly. The context comes from the application component's context module. Mappers are created
 * new on each injection, while userLocalRepository comes from the application-level provider.
 */
package app.di;

import android.content.Context;

import app.mapper3.CuisineLabelMapper;
import app.mapper3.DietaryLabelMapper;
import app.tabs.TabRouter;

import com.ixsatix.travel.mobileui.bottomBar.BottomBar;
import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet;

public final class UiInjector extends MiscSubcomponent {

    public final AppComponent applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public UiInjector(AppComponent applicationComponent,
               ActivityComponentImpl activityComponent) {
        super();

        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectBottomBar(BottomBar instance) {
        Context context = applicationComponent.contextModule.context;
        is.c.c(context);
        instance.bottomBarButtonViewModelMapper = new TabRouter(context);
        // The discover factory comes from the activity component this injector was built with.
        instance.bottomBarButtonTypeMapper = activityComponent.createDiscoverFactory();
        instance.userLocalRepository = applicationComponent.userLocalRepository.get();
    }

    @Override
    public final void injectBottomSheet(DiscoverBottomSheet instance) {
        Context context = applicationComponent.contextModule.context;
        is.c.c(context);
        instance.dietaryPreferencesStringMapper = new DietaryLabelMapper(context);
        // Reads the same context field a second time for the cuisines mapper, so both mappers
        // share one context.
        Context cuisinesContext = applicationComponent.contextModule.context;
        is.c.c(cuisinesContext);
        instance.cuisinesStringMapper = new CuisineLabelMapper(cuisinesContext);
    }
}
