/*
 * Supplies a SyneTorRemoteRepository that RemoteModule builds from the RoadmapService, an
 * EmburseService and a LoyaltyProgramMapper. On every call, get() reads the three providers and
 * passes the values through the static provideSyneTorRemoteRepository. That method asks the module
 * for the repository, passes it to c.c and returns that reference unchanged. This mapper is a
 * LoyaltyProgramMapper, a different type from the LoyaltyProgramMembershipMapper used by the
 * memberships factory, so neither factory can be handed the other's mapper provider.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorRemoteRepository;
import com.ixsatix.travel.remote.EmburseService;
import com.ixsatix.travel.remote.RoadmapService;

import loyalty.LoyaltyProgramMapper;

import javax.inject.Provider;

import app.util.c;

/**
 * Builds SyneTorRemoteRepository from two services and a mapper. RoadmapService and
 * EmburseService are separate types, so each has its own provider and neither can stand in for the
 * other.
 */
public final class RemoteModule_ProvideSyneTorRemoteRepositoryFactory implements Provider<SyneTorRemoteRepository> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<EmburseService> emburseServiceProvider;

  private final Provider<LoyaltyProgramMapper> mapperProvider;

  public RemoteModule_ProvideSyneTorRemoteRepositoryFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<EmburseService> emburseServiceProvider,
      Provider<LoyaltyProgramMapper> mapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.emburseServiceProvider = emburseServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SyneTorRemoteRepository get() {
    // The provider calls run left to right: the roadmap service, then the emburse service, then
    // the mapper. If one throws, the later providers are not asked.
    return provideSyneTorRemoteRepository(module, roadmapServiceProvider.get(), emburseServiceProvider.get(), mapperProvider.get());
  }

  public static RemoteModule_ProvideSyneTorRemoteRepositoryFactory create(
      RemoteModule module, Provider<RoadmapService> roadmapServiceProvider,
      Provider<EmburseService> emburseServiceProvider,
      Provider<LoyaltyProgramMapper> mapperProvider) {
    return new RemoteModule_ProvideSyneTorRemoteRepositoryFactory(module, roadmapServiceProvider, emburseServiceProvider, mapperProvider);
  }

  /**
   * Static, so a caller that already has all three values can use it without a factory instance.
   */
  public static SyneTorRemoteRepository provideSyneTorRemoteRepository(
      RemoteModule instance, RoadmapService roadmapService, EmburseService emburseService,
      LoyaltyProgramMapper mapper) {
    SyneTorRemoteRepository repository = instance.provideSyneTorRemoteRepository(roadmapService, emburseService, mapper);
    c.c(repository);
    return repository;
  }
}
