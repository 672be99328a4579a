/*
 * Turns a RemoteModule and two providers into a Provider of the datastore. get() pulls a
 * RoadmapService and then an ActionableEnterpriseMapper, and hands both to the module. The
 * module's result goes to ProvisionChecks.checkNotNull and is returned unchanged. Nothing is
 * cached, so every get() repeats the lookups and the module call.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.mapper.actionable.ActionableEnterpriseMapper;

import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies the TripItemMinovoRemoteDatastore that RemoteModule builds from the RoadmapService
 * and an ActionableEnterpriseMapper.
 */
public final class RemoteModule_ProvideActionableRemoteFactory implements Provider<TripItemMinovoRemoteDatastore> {
  /**
   * Does the actual construction through provideActionableRemote and stays fixed for the factory's
   * lifetime.
   */
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<ActionableEnterpriseMapper> mapperProvider;

  public RemoteModule_ProvideActionableRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<ActionableEnterpriseMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RemoteModule_ProvideActionableRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<ActionableEnterpriseMapper> mapperProvider) {
    return new RemoteModule_ProvideActionableRemoteFactory(module, serviceProvider, mapperProvider);
  }

  /**
   * Static path for callers that already hold the resolved service and mapper; a null instance
   * throws NullPointerException at the module call.
   */
  public static TripItemMinovoRemoteDatastore provideActionableRemote(RemoteModule instance,
      RoadmapService service, ActionableEnterpriseMapper mapper) {
    TripItemMinovoRemoteDatastore datastore = instance.provideActionableRemote(service, mapper);
    ProvisionChecks.checkNotNull(datastore);
    return datastore;
  }

  @Override
  public TripItemMinovoRemoteDatastore get() {
    // Java evaluates arguments left to right, so serviceProvider.get() runs before
    // mapperProvider.get(); a null provider given to the constructor only surfaces here, as a
    // NullPointerException.
    return provideActionableRemote(module, serviceProvider.get(), mapperProvider.get());
  }
}
