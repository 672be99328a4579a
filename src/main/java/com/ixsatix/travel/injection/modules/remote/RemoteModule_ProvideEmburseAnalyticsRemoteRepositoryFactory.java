/*
 * Creates an EmburseAnalyticsRemoteRepository that depends on two remote services, RoadmapService
 * and EmburseService, plus an EmburseAnalyticsMapper. get() draws a value from each of the three
 * providers and hands them to the static provideEmburseAnalyticsRemoteRepository. That method asks
 * RemoteModule to build the repository and passes the result through c.c. The factory holds only
 * its constructor arguments and keeps no built repository.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository;
import com.ixsatix.travel.remote.EmburseService;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import analytics3.EmburseAnalyticsMapper;

public final class RemoteModule_ProvideEmburseAnalyticsRemoteRepositoryFactory
    implements Provider<EmburseAnalyticsRemoteRepository> {
  private final RemoteModule module;
  private final Provider<RoadmapService> roadmapServiceProvider;
  private final Provider<EmburseService> emburseServiceProvider;
  private final Provider<EmburseAnalyticsMapper> remoteMapperProvider;

  public RemoteModule_ProvideEmburseAnalyticsRemoteRepositoryFactory(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<EmburseService> emburseServiceProvider,
      Provider<EmburseAnalyticsMapper> remoteMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.emburseServiceProvider = emburseServiceProvider;
    this.remoteMapperProvider = remoteMapperProvider;
  }

  @Override
  public EmburseAnalyticsRemoteRepository get() {
    // Evaluation order is roadmap service, Emburse service, mapper; an exception from an earlier
    // provider stops the later ones from being queried.
    return provideEmburseAnalyticsRemoteRepository(
        module,
        roadmapServiceProvider.get(),
        emburseServiceProvider.get(),
        remoteMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same four arguments and no extra checks.
   */
  public static RemoteModule_ProvideEmburseAnalyticsRemoteRepositoryFactory create(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<EmburseService> emburseServiceProvider,
      Provider<EmburseAnalyticsMapper> remoteMapperProvider) {
    return new RemoteModule_ProvideEmburseAnalyticsRemoteRepositoryFactory(
        module, roadmapServiceProvider, emburseServiceProvider, remoteMapperProvider);
  }

  public static EmburseAnalyticsRemoteRepository provideEmburseAnalyticsRemoteRepository(
      RemoteModule instance,
      RoadmapService roadmapService,
      EmburseService emburseService,
      EmburseAnalyticsMapper remoteMapper) {
    EmburseAnalyticsRemoteRepository repository = instance.provideEmburseAnalyticsRemoteRepository(
        roadmapService,
        emburseService,
        remoteMapper);
    // This runs after the module call, so c.c sees whatever value the module returned.
    c.c(repository);
    return repository;
  }
}
