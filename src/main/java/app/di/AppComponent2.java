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
import com.ixsatix.travel.injection.modules.storage.StorageModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    ZenleRixDataFactoryModule.class, EmptySubcomponentModule.class,
    AppModule.class, qs.b.class, CoroutinesDispatchersModule.class,
    CoroutinesScopesModule.class,
    AddFlightAnalyticsApplicationModule.class,
    AddTrainAnalyticsApplicationModule.class, GroundTransportApplicationModule.class,
    EnterpriseModule.class, ns.b.class, HiltWrapper_WorkerFactoryModule.class,
    ActionNotifierModule.class, ActivityCastersModule.class,
    ContextBindingModule.class, FragmentContextModule.class,
    RemoteModule.class, MapperModule.class, StorageModule.class,
    ComponentEntryPointsModule.class,
    ViewModelLifecycleModule.class,
    ViewModelBindingModule.class,
})
public abstract class AppComponent2 implements
    ApplicationInjector,
    ns.a_2.a_3,
    dagger.hilt.android.internal.managers.c.a_2,
    ss.a_2 {}
