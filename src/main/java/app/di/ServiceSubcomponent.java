/*
 * Declares the view-scoped Hilt subcomponent for views inside a fragment. FragmentSubcomponent
 * registers it through ServiceSubcomponentModule and hands out its builder to
 * ViewComponentManager.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class ServiceSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {

    /** Hilt's ViewComponentManager builds this component for views inside a fragment. */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
}
