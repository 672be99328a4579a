/*
 * Declares the view-scoped Hilt subcomponent for activity views. UiInjector extends it and
 * implements the bottom bar and bottom sheet injection.
 */
package app.di;

import app.addmanual.BottomBarInjector;
import app.bottomsheet.BottomSheetInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class MiscSubcomponent implements BottomBarInjector, BottomSheetInjector, ViewComponent, GeneratedComponent {

    /** Hilt's ViewComponentManager builds this component for views of an activity. */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
}
