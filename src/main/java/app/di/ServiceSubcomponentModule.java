package app.di;

/**
 * FragmentSubcomponent lists this module, which makes ServiceSubcomponent its child.
 */
@dagger.Module(subcomponents = ServiceSubcomponent.class)
public interface ServiceSubcomponentModule {
}
