/*
 * Declares the root, singleton-scoped Dagger component of the Hilt graph; Dagger generates its
 * implementation from the annotation, so the class body stays empty. The module list supplies the
 * application-wide bindings. EmptySubcomponentModule registers EmptySubcomponent as a child, so
 * its builder is reachable here. The implemented entry-point interfaces let Hilt's managers get
 * builders for the activity-retained and service components from this component, and read the
 * fragment getContext flag.
 */
package app.di;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import application.ComponentEntryPointsModule;
import application.ContextBindingModule;
import application.FragmentContextModule;
import application.GroundTransportApplicationModule;
import application.ViewModelBindingModule;
import application.ViewModelLifecycleModule;
import flightanalytics.AddFlightAnalyticsApplicationModule;
import mapper.MapperModule;
import modules.ActionNotifierModule;
import modules.ActivityCastersModule;
import modules.AddTrainAnalyticsApplicationModule;

import com.ixsatix.travel.injection.modules.AppModule;
import com.ixsatix.travel.injection.modules.application.CoroutinesDispatchersModule;
import com.ixsatix.travel.injection.modules.application.CoroutinesScopesModule;
import com.ixsatix.travel.injection.modules.enterprise.EnterpriseModule;
import com.ixsatix.travel.injection.modules.remote.RemoteModule;
import com.ixsatix.travel.injection.modules.remote.RemoteWorkerFactoriesModule;
import com.ixsatix.travel.injection.modules.storage.StorageModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    ZenleRixDataFactoryModule.class, EmptySubcomponentModule.class,
    AppModule.class, ApplicationContextModule.class, CoroutinesDispatchersModule.class,
    CoroutinesScopesModule.class,
    AddFlightAnalyticsApplicationModule.class,
    AddTrainAnalyticsApplicationModule.class, GroundTransportApplicationModule.class,
    EnterpriseModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HiltWrapper_WorkerFactoryModule.class,
    ActionNotifierModule.class, ActivityCastersModule.class,
    ContextBindingModule.class, FragmentContextModule.class,
    RemoteModule.class, MapperModule.class, StorageModule.class,
    ComponentEntryPointsModule.class,
    ViewModelLifecycleModule.class,
    ViewModelBindingModule.class,
    WorkerFactoriesModule.class, RemoteWorkerFactoriesModule.class,
})
public abstract class AppComponent2 implements
    AppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {}
