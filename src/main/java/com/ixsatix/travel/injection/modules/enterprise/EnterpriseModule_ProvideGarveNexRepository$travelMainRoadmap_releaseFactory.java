/*
 * Produces a GarveNexRepository for injection by passing two remote datastores to an
 * EnterpriseModule. The factory keeps the module and one Provider per datastore. Each get call
 * asks both providers again and forwards their values to the static
 * provideGarveNexRepository$travelMainRoadmap_release, which delegates to the module and passes
 * the result to c.c. Nothing is cached, so each get call runs the module method again.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRepository;
import com.ixsatix.travel.enterprise.repository.garvenex.IsosRemoteDatastore;

import app.util.c;

import javax.inject.Provider;

/**
 * Builds GarveNexRepository from two remote sources; the Isos store comes first in every
 * signature here.
 */
public final class EnterpriseModule_ProvideGarveNexRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Read on every get call, not once when the factory is built.
   */
  private final Provider<IsosRemoteDatastore> isosRemoteDatastoreProvider;

  private final Provider<GarveNexRemoteDatastore> garveNexRemoteDatastoreProvider;

  public EnterpriseModule_ProvideGarveNexRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<IsosRemoteDatastore> isosRemoteDatastoreProvider,
      Provider<GarveNexRemoteDatastore> garveNexRemoteDatastoreProvider) {
    this.module = module;
    this.isosRemoteDatastoreProvider = isosRemoteDatastoreProvider;
    this.garveNexRemoteDatastoreProvider = garveNexRemoteDatastoreProvider;
  }

  @Override
  public GarveNexRepository get() {
    // Java evaluates arguments left to right, so the Isos datastore is fetched before the GarveNex
    // one.
    return provideGarveNexRepository$travelMainRoadmap_release(module, isosRemoteDatastoreProvider.get(), garveNexRemoteDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideGarveNexRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<IsosRemoteDatastore> isosRemoteDatastoreProvider,
      Provider<GarveNexRemoteDatastore> garveNexRemoteDatastoreProvider) {
    // Each call builds a new factory that holds the given module and providers.
    return new EnterpriseModule_ProvideGarveNexRepository$travelMainRoadmap_releaseFactory(module, isosRemoteDatastoreProvider, garveNexRemoteDatastoreProvider);
  }

  public static GarveNexRepository provideGarveNexRepository$travelMainRoadmap_release(
      EnterpriseModule instance, IsosRemoteDatastore isosRemoteDatastore,
      GarveNexRemoteDatastore garveNexRemoteDatastore) {
    // The two datastore types differ, so swapping the arguments would not compile.
    GarveNexRepository repository = instance.provideGarveNexRepository$travelMainRoadmap_release(isosRemoteDatastore, garveNexRemoteDatastore);
    c.c(repository);
    return repository;
  }
}
