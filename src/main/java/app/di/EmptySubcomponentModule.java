package app.di;

/**
 * AppComponent2 lists this module, which makes EmptySubcomponent a child of that application
 * component.
 */
@dagger.Module(subcomponents = EmptySubcomponent.class)
public interface EmptySubcomponentModule {
}
