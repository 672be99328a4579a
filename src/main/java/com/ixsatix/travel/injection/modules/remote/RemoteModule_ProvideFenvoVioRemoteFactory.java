/*
 * Wraps RemoteModule.provideFenvoVioRemote as a Provider of FenvoVioRemoteDatastore. It takes one
 * RoadmapService from its provider on each get() and passes it to the module.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

/**
 * Supplies a FenvoVioRemoteDatastore from a RoadmapService alone, with no mapper, unlike
 * most sibling factories.
 */
public final class RemoteModule_ProvideFenvoVioRemoteFactory implements Provider<FenvoVioRemoteDatastore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  public RemoteModule_ProvideFenvoVioRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FenvoVioRemoteDatastore get() {
    // No instance is cached here, so two get() calls give two module calls.
    return provideFenvoVioRemote(module, serviceProvider.get());
  }

  public static RemoteModule_ProvideFenvoVioRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider) {
    return new RemoteModule_ProvideFenvoVioRemoteFactory(module, serviceProvider);
  }

  public static FenvoVioRemoteDatastore provideFenvoVioRemote(RemoteModule instance,
      RoadmapService service) {
    // The datastore is handed to c.c, then returned as the same reference.
    FenvoVioRemoteDatastore datastore = instance.provideFenvoVioRemote(service);
    c.c(datastore);
    return datastore;
  }
}
