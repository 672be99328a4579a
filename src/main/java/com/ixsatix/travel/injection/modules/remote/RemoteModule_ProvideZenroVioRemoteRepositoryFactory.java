/*
 * Wraps RemoteModule.provideZenroVioRemoteRepository as a Provider of ZenroVioRemoteRepository.
 * Each get() takes a RoadmapService and a ZenroVioResponseMapper from its providers and passes
 * both to the module.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import zenrovio.ZenroVioResponseMapper;

/**
 * Supplies a ZenroVioRemoteRepository. Its return type and mapper differ from the
 * SuggestionRemoteDatastore factory, though both take a RoadmapService.
 */
public final class RemoteModule_ProvideZenroVioRemoteRepositoryFactory implements Provider<ZenroVioRemoteRepository> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  /**
   * Holds the ZenroVioResponseMapper provider that feeds the module's second parameter.
   */
  private final Provider<ZenroVioResponseMapper> zenroVioResponseMapperProvider;

  public RemoteModule_ProvideZenroVioRemoteRepositoryFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<ZenroVioResponseMapper> zenroVioResponseMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.zenroVioResponseMapperProvider = zenroVioResponseMapperProvider;
  }

  @Override
  public ZenroVioRemoteRepository get() {
    // The service provider is asked before the mapper provider, and both are asked again on every
    // call, so nothing is cached here.
    return provideZenroVioRemoteRepository(module, roadmapServiceProvider.get(), zenroVioResponseMapperProvider.get());
  }

  public static RemoteModule_ProvideZenroVioRemoteRepositoryFactory create(
      RemoteModule module, Provider<RoadmapService> roadmapServiceProvider,
      Provider<ZenroVioResponseMapper> zenroVioResponseMapperProvider) {
    return new RemoteModule_ProvideZenroVioRemoteRepositoryFactory(module, roadmapServiceProvider, zenroVioResponseMapperProvider);
  }

  public static ZenroVioRemoteRepository provideZenroVioRemoteRepository(
      RemoteModule instance, RoadmapService roadmapService,
      ZenroVioResponseMapper zenroVioResponseMapper) {
    // The repository goes through c.c before the same reference is returned.
    ZenroVioRemoteRepository repository = instance.provideZenroVioRemoteRepository(roadmapService, zenroVioResponseMapper);
    c.c(repository);
    return repository;
  }
}
