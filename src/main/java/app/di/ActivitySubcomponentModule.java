package app.di;

/**
 * ActivityRetainedSubcomponent lists this module, which makes ActivitySubcomponent its child.
 */
@dagger.Module(subcomponents = ActivitySubcomponent.class)
public interface ActivitySubcomponentModule {

    /** Hilt's component managers ask for the builder by Hilt's own builder type. */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bindBuilder(ActivitySubcomponent.Builder builder);
}
