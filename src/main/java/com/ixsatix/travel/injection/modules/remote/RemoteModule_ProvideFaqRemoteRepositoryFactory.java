/*
 * Produces a FaqRemoteRepository from a RoadmapService and a FaqModelMapper by delegating to
 * RemoteModule.provideFaqRemoteRepository. Each get() fetches both dependencies from their
 * providers and returns what the module builds after passing it through c.c. Nothing is cached in
 * the factory.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.faq.FaqRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import app.faq.mapper.FaqModelMapper;

import app.util.c;

public final class RemoteModule_ProvideFaqRemoteRepositoryFactory
    implements Provider<FaqRemoteRepository> {
  private final RemoteModule module;
  private final Provider<RoadmapService> roadmapServiceProvider;
  /**
   * Named for a response mapper but typed as FaqModelMapper; it supplies the module's second
   * argument.
   */
  private final Provider<FaqModelMapper> faqResponseMapperProvider;

  public RemoteModule_ProvideFaqRemoteRepositoryFactory(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<FaqModelMapper> faqResponseMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.faqResponseMapperProvider = faqResponseMapperProvider;
  }

  @Override
  public FaqRemoteRepository get() {
    // The RoadmapService is fetched before the mapper; a null provider field throws a
    // NullPointerException here.
    return provideFaqRemoteRepository(
        module, roadmapServiceProvider.get(), faqResponseMapperProvider.get());
  }

  public static RemoteModule_ProvideFaqRemoteRepositoryFactory create(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<FaqModelMapper> faqResponseMapperProvider) {
    return new RemoteModule_ProvideFaqRemoteRepositoryFactory(
        module, roadmapServiceProvider, faqResponseMapperProvider);
  }

  public static FaqRemoteRepository provideFaqRemoteRepository(
      RemoteModule instance,
      RoadmapService roadmapService,
      FaqModelMapper faqModelMapper) {
    FaqRemoteRepository repository = instance.provideFaqRemoteRepository(roadmapService, faqModelMapper);
    c.c(repository);
    return repository;
  }
}
