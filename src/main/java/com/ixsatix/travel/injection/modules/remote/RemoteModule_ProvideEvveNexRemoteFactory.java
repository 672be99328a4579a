/*
 * Resolves a RoadmapService, an EvveNexRemoteMapper and an EvveNexMapperFactory on each get(), in
 * that order. RemoteModule.provideEvveNexRemote then combines them into the data store. The result
 * is passed to ProvisionChecks.checkNotNull and returned unchanged. The factory keeps no instance,
 * so each get() repeats the three lookups and the module call.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.evvenex.mapping.EvveNexMapperFactory;
import app.evvenex.mapping.EvveNexRemoteMapper;

import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies the EvveNexRemoteDataStore that RemoteModule builds from the RoadmapService, a
 * EvveNexRemoteMapper and a EvveNexMapperFactory.
 */
public final class RemoteModule_ProvideEvveNexRemoteFactory implements Provider<EvveNexRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  /**
   * Supplies the EvveNexRemoteMapper, given to the module second as responseMapper.
   */
  private final Provider<EvveNexRemoteMapper> responseMapperProvider;

  /**
   * Holds a EvveNexMapperFactory, which the module receives as requestMapper, after the
   * response mapper.
   */
  private final Provider<EvveNexMapperFactory> requestMapperProvider;

  public RemoteModule_ProvideEvveNexRemoteFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<EvveNexRemoteMapper> responseMapperProvider,
      Provider<EvveNexMapperFactory> requestMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  /**
   * Forwards to the constructor as is, so a null provider passes through and only fails when get()
   * calls it.
   */
  public static RemoteModule_ProvideEvveNexRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<EvveNexRemoteMapper> responseMapperProvider,
      Provider<EvveNexMapperFactory> requestMapperProvider) {
    return new RemoteModule_ProvideEvveNexRemoteFactory(module, roadmapServiceProvider, responseMapperProvider, requestMapperProvider);
  }

  /**
   * Does the same work as get() but with resolved values, keeping the module's order of response
   * mapper before request mapper; get() delegates here, so the check is shared.
   */
  public static EvveNexRemoteDataStore provideEvveNexRemote(RemoteModule instance,
      RoadmapService roadmapService, EvveNexRemoteMapper responseMapper,
      EvveNexMapperFactory requestMapper) {
    EvveNexRemoteDataStore store = instance.provideEvveNexRemote(roadmapService, responseMapper, requestMapper);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public EvveNexRemoteDataStore get() {
    // The three providers are called left to right before the module sees any of them.
    return provideEvveNexRemote(module, roadmapServiceProvider.get(), responseMapperProvider.get(), requestMapperProvider.get());
  }
}
