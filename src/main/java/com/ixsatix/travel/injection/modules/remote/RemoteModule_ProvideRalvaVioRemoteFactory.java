/*
 * Wraps RemoteModule.provideRalvaVioRemote as a Provider of RalvaVioRemoteDataStore. Each get()
 * takes one RoadmapService from its provider and hands it to the module.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.ralvavio.RalvaVioRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

/**
 * Supplies a RalvaVioRemoteDataStore whose only input is a RoadmapService.
 */
public final class RemoteModule_ProvideRalvaVioRemoteFactory implements Provider<RalvaVioRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  public RemoteModule_ProvideRalvaVioRemoteFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
  }

  @Override
  public RalvaVioRemoteDataStore get() {
    // Asks the provider again on every call; whether the service is shared depends on its binding,
    // not on this class.
    return provideRalvaVioRemote(module, roadmapServiceProvider.get());
  }

  public static RemoteModule_ProvideRalvaVioRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider) {
    return new RemoteModule_ProvideRalvaVioRemoteFactory(module, roadmapServiceProvider);
  }

  public static RalvaVioRemoteDataStore provideRalvaVioRemote(RemoteModule instance,
      RoadmapService roadmapService) {
    // The module's result passes through c.c and comes back as the same reference.
    RalvaVioRemoteDataStore store = instance.provideRalvaVioRemote(roadmapService);
    c.c(store);
    return store;
  }
}
