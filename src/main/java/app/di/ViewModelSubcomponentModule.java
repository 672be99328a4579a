package app.di;

/**
 * A component that includes this module becomes the parent of ViewModelSubcomponent.
 */
@dagger.Module(subcomponents = ViewModelSubcomponent.class)
public interface ViewModelSubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindBuilder(ViewModelSubcomponent.Builder builder);
}
