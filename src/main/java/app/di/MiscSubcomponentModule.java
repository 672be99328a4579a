package app.di;

/**
 * A component that includes this module becomes the parent of MiscSubcomponent.
 */
@dagger.Module(subcomponents = MiscSubcomponent.class)
public interface MiscSubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindBuilder(MiscSubcomponent.Builder builder);
}
