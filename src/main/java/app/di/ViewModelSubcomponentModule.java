package app.di;

/**
 * A component that includes this module becomes the parent of ViewModelSubcomponent.
 */
@dagger.Module(subcomponents = ViewModelSubcomponent.class)
public interface ViewModelSubcomponentModule {
}
