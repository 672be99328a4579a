/*
 * Wraps RemoteModule.provideCylafenRemote as a Provider of CylafenRemoteDataStore, pulling the
 * service and four mappers from the providers held in its fields. Each get() asks every provider
 * again and calls the module again, with no caching here. The CylafenService it consumes is the
 * type RemoteModule_ProvideCylafenServiceFactory supplies.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore;
import com.ixsatix.travel.remote.cylafen.CylafenService;

import app.util.c;

import javax.inject.Provider;

import mappers.PlaceCategoryRemoteMapper;
import mappers.PlaceEnterpriseMapper;
import mappers.PlaceMapper;
import mappers.ReviewMapper;

/**
 * Supplies a CylafenRemoteDataStore built on a CylafenService, not a RoadmapService. It also takes
 * a ReviewMapper, a PlaceCategoryRemoteMapper, a PlaceMapper and a PlaceEnterpriseMapper.
 */
public final class RemoteModule_ProvideCylafenRemoteFactory implements Provider<CylafenRemoteDataStore> {
  /**
   * The same module instance is reused for every get(), so any state it keeps is shared across
   * calls.
   */
  private final RemoteModule module;

  /**
   * Whether get() sees a fresh or shared service and mappers depends on how these providers were
   * bound, since each is asked once per call.
   */
  private final Provider<CylafenService> serviceProvider;

  private final Provider<ReviewMapper> reviewMapperProvider;

  private final Provider<PlaceCategoryRemoteMapper> categoryMapperProvider;

  private final Provider<PlaceMapper> placeRemoteMapperProvider;

  private final Provider<PlaceEnterpriseMapper> placeDetailsRemoteMapperProvider;

  public RemoteModule_ProvideCylafenRemoteFactory(RemoteModule module,
      Provider<CylafenService> serviceProvider, Provider<ReviewMapper> reviewMapperProvider,
      Provider<PlaceCategoryRemoteMapper> categoryMapperProvider,
      Provider<PlaceMapper> placeRemoteMapperProvider,
      Provider<PlaceEnterpriseMapper> placeDetailsRemoteMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.reviewMapperProvider = reviewMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.placeRemoteMapperProvider = placeRemoteMapperProvider;
    this.placeDetailsRemoteMapperProvider = placeDetailsRemoteMapperProvider;
  }

  @Override
  public CylafenRemoteDataStore get() {
    // Java evaluates arguments left to right, so the service provider is asked first and the
    // place-enterprise mapper provider last; a provider that throws stops the later ones from
    // being asked.
    return provideCylafenRemote(module, serviceProvider.get(), reviewMapperProvider.get(), categoryMapperProvider.get(), placeRemoteMapperProvider.get(), placeDetailsRemoteMapperProvider.get());
  }

  /**
   * Builds the same object as the constructor, so callers may use either.
   */
  public static RemoteModule_ProvideCylafenRemoteFactory create(RemoteModule module,
      Provider<CylafenService> serviceProvider, Provider<ReviewMapper> reviewMapperProvider,
      Provider<PlaceCategoryRemoteMapper> categoryMapperProvider,
      Provider<PlaceMapper> placeRemoteMapperProvider,
      Provider<PlaceEnterpriseMapper> placeDetailsRemoteMapperProvider) {
    return new RemoteModule_ProvideCylafenRemoteFactory(module, serviceProvider, reviewMapperProvider, categoryMapperProvider, placeRemoteMapperProvider, placeDetailsRemoteMapperProvider);
  }

  public static CylafenRemoteDataStore provideCylafenRemote(RemoteModule instance,
      CylafenService service, ReviewMapper reviewMapper, PlaceCategoryRemoteMapper categoryMapper,
      PlaceMapper placeRemoteMapper, PlaceEnterpriseMapper placeDetailsRemoteMapper) {
    // The stored reference goes through c.c before it is returned, and the object handed back is
    // the one the module produced.
    CylafenRemoteDataStore store = instance.provideCylafenRemote(service, reviewMapper, categoryMapper, placeRemoteMapper, placeDetailsRemoteMapper);
    c.c(store);
    return store;
  }
}
