package application;

import app.di.ActivityRetainedSubcomponent;

/**
 * Makes ActivityRetainedSubcomponent a child of the application component, whose builder Hilt's
 * ActivityRetainedComponentManager reaches through the application component's entry point.
 */
@dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
public interface ComponentEntryPointsModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindBuilder(ActivityRetainedSubcomponent.Builder builder);
}
