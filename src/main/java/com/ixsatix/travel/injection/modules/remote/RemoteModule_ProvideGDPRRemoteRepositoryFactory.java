/*
 * Supplies a GDPRRemoteRepository built by RemoteModule.provideGDPRRemoteRepository from a single
 * RoadmapService, which is fetched from its provider on each get().
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.gdpr.GDPRRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideGDPRRemoteRepositoryFactory
    implements Provider<GDPRRemoteRepository> {
  private final RemoteModule module;
  private final Provider<RoadmapService> roadmapServiceProvider;

  public RemoteModule_ProvideGDPRRemoteRepositoryFactory(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
  }

  @Override
  public GDPRRemoteRepository get() {
    // A null module field surfaces as a NullPointerException inside provideGDPRRemoteRepository,
    // not on this line.
    return provideGDPRRemoteRepository(module, roadmapServiceProvider.get());
  }

  public static RemoteModule_ProvideGDPRRemoteRepositoryFactory create(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider) {
    return new RemoteModule_ProvideGDPRRemoteRepositoryFactory(module, roadmapServiceProvider);
  }

  public static GDPRRemoteRepository provideGDPRRemoteRepository(
      RemoteModule instance,
      RoadmapService roadmapService) {
    // The repository passes through c.c before it is handed back to the caller.
    GDPRRemoteRepository repository = instance.provideGDPRRemoteRepository(roadmapService);
    c.c(repository);
    return repository;
  }
}
