/*
 * Wraps RemoteModule.provideTransportPreferenceRemote as a Provider of
 * TransportPreferenceRemoteDatastore, combining a RoadmapService with a TransportMapper. Each
 * get() asks both providers anew and calls the module once.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.transport.TransportPreferenceRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import transport.TransportMapper;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideTransportPreferenceRemoteFactory implements Provider<TransportPreferenceRemoteDatastore> {
  private final RemoteModule module;

  /**
   * Supplies the same service type as the RoadmapService factory provides.
   */
  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<TransportMapper> transportMapperProvider;

  public RemoteModule_ProvideTransportPreferenceRemoteFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<TransportMapper> transportMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.transportMapperProvider = transportMapperProvider;
  }

  @Override
  public TransportPreferenceRemoteDatastore get() {
    // The service provider is asked before the mapper provider, following Java's left-to-right
    // argument order.
    return provideTransportPreferenceRemote(module, roadmapServiceProvider.get(), transportMapperProvider.get());
  }

  public static RemoteModule_ProvideTransportPreferenceRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<TransportMapper> transportMapperProvider) {
    return new RemoteModule_ProvideTransportPreferenceRemoteFactory(module, roadmapServiceProvider, transportMapperProvider);
  }

  public static TransportPreferenceRemoteDatastore provideTransportPreferenceRemote(
      RemoteModule instance, RoadmapService roadmapService, TransportMapper transportMapper) {
    // The datastore goes through c.c before the same reference is returned.
    TransportPreferenceRemoteDatastore datastore = instance.provideTransportPreferenceRemote(roadmapService, transportMapper);
    c.c(datastore);
    return datastore;
  }
}
