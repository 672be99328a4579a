package app.di;

/**
 * A component that includes this module becomes the parent of FragmentSubcomponent.
 */
@dagger.Module(subcomponents = FragmentSubcomponent.class)
public interface FragmentSubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bindBuilder(FragmentSubcomponent.Builder builder);
}
