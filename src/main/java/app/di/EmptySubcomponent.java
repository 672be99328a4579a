/*
 * Declares the service-scoped Hilt subcomponent, which has no modules of its own; AppComponent2
 * reaches it through EmptySubcomponentModule, and @ServiceScoped bindings live once per built
 * instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
@Subcomponent
public abstract class EmptySubcomponent implements ServiceComponent, GeneratedComponent {

    /** Hilt's ServiceComponentManager builds this component through the application component. */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
}
