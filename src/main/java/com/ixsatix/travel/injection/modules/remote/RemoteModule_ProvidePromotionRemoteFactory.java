/*
 * Wraps RemoteModule.providePromotionRemote as a Provider of PromotionRemoteDataStore, combining a
 * RoadmapService with a PromotionMapper. Each get() asks both providers anew and calls the module
 * once.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.promotion.PromotionRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.promotions.PromotionMapper;

/**
 * Holds only the module and two providers, all final, so an instance never changes after
 * construction.
 */
public final class RemoteModule_ProvidePromotionRemoteFactory implements Provider<PromotionRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<PromotionMapper> mapperProvider;

  public RemoteModule_ProvidePromotionRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<PromotionMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PromotionRemoteDataStore get() {
    // The service provider is asked before the mapper provider, following Java's left-to-right
    // argument order.
    return providePromotionRemote(module, serviceProvider.get(), mapperProvider.get());
  }

  public static RemoteModule_ProvidePromotionRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<PromotionMapper> mapperProvider) {
    return new RemoteModule_ProvidePromotionRemoteFactory(module, serviceProvider, mapperProvider);
  }

  public static PromotionRemoteDataStore providePromotionRemote(RemoteModule instance,
      RoadmapService service, PromotionMapper mapper) {
    // The store is passed to c.c before it is returned unchanged.
    PromotionRemoteDataStore store = instance.providePromotionRemote(service, mapper);
    c.c(store);
    return store;
  }
}
