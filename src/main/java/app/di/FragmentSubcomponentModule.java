package app.di;

/**
 * A component that includes this module becomes the parent of FragmentSubcomponent.
 */
@dagger.Module(subcomponents = FragmentSubcomponent.class)
public interface FragmentSubcomponentModule {
}
