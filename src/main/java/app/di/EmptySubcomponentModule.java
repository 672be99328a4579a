package app.di;

/**
 * AppComponent2 lists this module, which makes EmptySubcomponent a child of that application
 * component.
 */
@dagger.Module(subcomponents = EmptySubcomponent.class)
public interface EmptySubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindBuilder(EmptySubcomponent.Builder builder);
}
