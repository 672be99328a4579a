/*
 * Declares the Dagger subcomponent that sits between the application component and each activity's
 * component. It is scoped with ActivityRetainedScoped, so each scoped binding exists once per
 * retained instance. Dagger generates its implementation from the annotation. The interfaces it
 * implements are entry points through which Hilt's managers fetch the activity component builder
 * and the retained lifecycle. Subcomponents see their parent's bindings, so the view-model key set
 * from ViewModelKeysModule, installed here, is visible in every activity component built below it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives configuration changes: Hilt's ActivityRetainedComponentManager
 * builds it from the application component and keeps it in a ViewModel. Activity components and
 * view-model components are its children.
 */
@ActivityRetainedScoped
@Subcomponent(modules = {
    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    HiltWrapper_ActivitySavedStateHandleModule.class,
    ActivitySubcomponentModule.class, ViewModelSubcomponentModule.class, ViewModelKeysModule.class,
})
public abstract class ActivityRetainedSubcomponent implements
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityRetainedComponent,
    GeneratedComponent {

    // Declares no methods of its own. Dagger implements the ones inherited from Hilt's builder
    // type, and Hilt's manager uses that type to build this component from the application
    // component.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
}
