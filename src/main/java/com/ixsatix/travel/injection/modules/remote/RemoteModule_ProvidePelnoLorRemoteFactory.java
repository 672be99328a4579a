/*
 * Acts as a Provider for the PelnoLor datastore. On each get() it pulls the RoadmapService and the
 * PelnoLorRemoteMapper and asks RemoteModule.providePelnoLorRemote to combine them. The result is
 * returned after it is passed to ProvisionChecks.checkNotNull. The factory stores only its three
 * constructor arguments and never the built datastore.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.flight.mapper.PelnoLorRemoteMapper;

import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies the PelnoLorRemoteDatastore that RemoteModule builds from the RoadmapService and
 * an PelnoLorRemoteMapper.
 */
public final class RemoteModule_ProvidePelnoLorRemoteFactory implements Provider<PelnoLorRemoteDatastore> {
  /**
   * Fixed for the factory's lifetime; a null module is not rejected here but fails with
   * NullPointerException when get() reaches the module call.
   */
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<PelnoLorRemoteMapper> mapperProvider;

  public RemoteModule_ProvidePelnoLorRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<PelnoLorRemoteMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RemoteModule_ProvidePelnoLorRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<PelnoLorRemoteMapper> mapperProvider) {
    return new RemoteModule_ProvidePelnoLorRemoteFactory(module, serviceProvider, mapperProvider);
  }

  /**
   * Static form for resolved values, also used by get(), so both routes share the checkNotNull
   * call.
   */
  public static PelnoLorRemoteDatastore providePelnoLorRemote(RemoteModule instance,
      RoadmapService service, PelnoLorRemoteMapper mapper) {
    PelnoLorRemoteDatastore datastore = instance.providePelnoLorRemote(service, mapper);
    ProvisionChecks.checkNotNull(datastore);
    return datastore;
  }

  @Override
  public PelnoLorRemoteDatastore get() {
    // The service is resolved before the mapper, following Java's left-to-right argument order.
    return providePelnoLorRemote(module, serviceProvider.get(), mapperProvider.get());
  }
}
