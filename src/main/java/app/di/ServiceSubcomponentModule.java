package app.di;

/**
 * FragmentSubcomponent lists this module, which makes ServiceSubcomponent its child.
 */
@dagger.Module(subcomponents = ServiceSubcomponent.class)
public interface ServiceSubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindBuilder(ServiceSubcomponent.Builder builder);
}
