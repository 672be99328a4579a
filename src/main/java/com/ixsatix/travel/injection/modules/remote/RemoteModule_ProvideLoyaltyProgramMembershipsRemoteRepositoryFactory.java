/*
 * Supplies a LoyaltyProgramMembershipsRemoteRepository that RemoteModule builds from the
 * RoadmapService and a LoyaltyProgramMembershipMapper. On every call, get() reads the service and
 * then the mapper from their providers. It passes them, with the held module, to the static method
 * of the same name, which asks the module for the repository, passes it to c.c and returns that
 * same reference.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import loyalty.LoyaltyProgramMembershipMapper;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideLoyaltyProgramMembershipsRemoteRepositoryFactory implements Provider<LoyaltyProgramMembershipsRemoteRepository> {
  private final RemoteModule module;

  /**
   * The login, menu link, messages, QuadeLin and SyneTor factories also take the RoadmapService
   * type. Whether they all share one instance depends on the Provider passed in, not on this
   * class.
   */
  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<LoyaltyProgramMembershipMapper> mapperProvider;

  public RemoteModule_ProvideLoyaltyProgramMembershipsRemoteRepositoryFactory(
      RemoteModule module, Provider<RoadmapService> roadmapServiceProvider,
      Provider<LoyaltyProgramMembershipMapper> mapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoyaltyProgramMembershipsRemoteRepository get() {
    return provideLoyaltyProgramMembershipsRemoteRepository(module, roadmapServiceProvider.get(), mapperProvider.get());
  }

  public static RemoteModule_ProvideLoyaltyProgramMembershipsRemoteRepositoryFactory create(
      RemoteModule module, Provider<RoadmapService> roadmapServiceProvider,
      Provider<LoyaltyProgramMembershipMapper> mapperProvider) {
    return new RemoteModule_ProvideLoyaltyProgramMembershipsRemoteRepositoryFactory(module, roadmapServiceProvider, mapperProvider);
  }

  /**
   * Static, so a caller that holds both arguments can build the repository without a factory.
   */
  public static LoyaltyProgramMembershipsRemoteRepository provideLoyaltyProgramMembershipsRemoteRepository(
      RemoteModule instance, RoadmapService roadmapService,
      LoyaltyProgramMembershipMapper mapper) {
    LoyaltyProgramMembershipsRemoteRepository repository = instance.provideLoyaltyProgramMembershipsRemoteRepository(roadmapService, mapper);
    c.c(repository);
    return repository;
  }
}
