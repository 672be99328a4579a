package app.di;

/**
 * A component that includes this module becomes the parent of MiscSubcomponent.
 */
@dagger.Module(subcomponents = MiscSubcomponent.class)
public interface MiscSubcomponentModule {
}
