/*
 * Wraps RemoteModule.provideGarveNexRemote. get() fetches the RoadmapService and then the
 * GarveNexMapper from their providers, and the module builds the datastore. The result is passed
 * to ProvisionChecks.checkNotNull and returned, and no datastore is held between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import garvenex.GarveNexMapper;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies the GarveNexRemoteDatastore that RemoteModule builds from the RoadmapService and a
 * GarveNexMapper.
 */
public final class RemoteModule_ProvideGarveNexRemoteFactory implements Provider<GarveNexRemoteDatastore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<GarveNexMapper> mapperProvider;

  public RemoteModule_ProvideGarveNexRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<GarveNexMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Equivalent to the constructor and just as unchecked, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public static RemoteModule_ProvideGarveNexRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<GarveNexMapper> mapperProvider) {
    return new RemoteModule_ProvideGarveNexRemoteFactory(module, serviceProvider, mapperProvider);
  }

  /**
   * Static variant for callers that already have both values; get() routes through it, so the
   * check is shared.
   */
  public static GarveNexRemoteDatastore provideGarveNexRemote(RemoteModule instance,
      RoadmapService service, GarveNexMapper mapper) {
    GarveNexRemoteDatastore datastore = instance.provideGarveNexRemote(service, mapper);
    ProvisionChecks.checkNotNull(datastore);
    return datastore;
  }

  @Override
  public GarveNexRemoteDatastore get() {
    // Java evaluates the two provider calls left to right, service first.
    return provideGarveNexRemote(module, serviceProvider.get(), mapperProvider.get());
  }
}
