/*
 * Wraps RemoteModule.provideZenroVioRemote as a Provider of SuggestionRemoteDatastore. Each get()
 * takes a RoadmapService and a PriteTroMapper from its providers and passes both to the module.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import app.suggestions.PriteTroMapper;

import app.util.c;

import javax.inject.Provider;

/**
 * Supplies a SuggestionRemoteDatastore from a RoadmapService and a PriteTroMapper. It is
 * separate from the ZenroVioRemoteRepository factory, which takes a
 * ZenroVioResponseMapper instead.
 */
public final class RemoteModule_ProvideZenroVioRemoteFactory implements Provider<SuggestionRemoteDatastore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  /**
   * The mapper type here is PriteTroMapper, which the module method takes as its second argument.
   */
  private final Provider<PriteTroMapper> mapperProvider;

  public RemoteModule_ProvideZenroVioRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<PriteTroMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SuggestionRemoteDatastore get() {
    // Each call asks the service provider first and the mapper provider second, with no result
    // kept between calls.
    return provideZenroVioRemote(module, serviceProvider.get(), mapperProvider.get());
  }

  public static RemoteModule_ProvideZenroVioRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<PriteTroMapper> mapperProvider) {
    return new RemoteModule_ProvideZenroVioRemoteFactory(module, serviceProvider, mapperProvider);
  }

  public static SuggestionRemoteDatastore provideZenroVioRemote(RemoteModule instance,
      RoadmapService service, PriteTroMapper mapper) {
    // The datastore passes through c.c and is returned as the same reference.
    SuggestionRemoteDatastore datastore = instance.provideZenroVioRemote(service, mapper);
    c.c(datastore);
    return datastore;
  }
}
