/*
 * Builds a CustomPlacesLocalDataStore from a CustomPlaceDatabase and a PlaceMapper, each fetched
 * from its own provider. It hands both to StorageModule and passes the result through c.c. When
 * databaseProvider is the CustomPlaceDatabase factory in this package, one get() here first makes
 * that factory fetch a Context and build the database.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore;
import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase;
import com.ixsatix.travel.storage.mapper.PlaceMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCustomPoiStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<CustomPlaceDatabase> databaseProvider;

  private final Provider<PlaceMapper> customPlaceMapperProvider;

  public StorageModule_ProvideCustomPoiStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<CustomPlaceDatabase> databaseProvider, Provider<PlaceMapper> customPlaceMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.customPlaceMapperProvider = customPlaceMapperProvider;
  }

  @Override
  public CustomPlacesLocalDataStore get() {
    // Java evaluates the arguments left to right, so the database is obtained before the mapper.
    // If building the database throws, the mapper provider is never asked.
    return provideCustomPoiStorage$travelMainRoadmap_release(module, databaseProvider.get(), customPlaceMapperProvider.get());
  }

  public static StorageModule_ProvideCustomPoiStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<CustomPlaceDatabase> databaseProvider,
      Provider<PlaceMapper> customPlaceMapperProvider) {
    return new StorageModule_ProvideCustomPoiStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, customPlaceMapperProvider);
  }

  public static CustomPlacesLocalDataStore provideCustomPoiStorage$travelMainRoadmap_release(
      StorageModule instance, CustomPlaceDatabase database, PlaceMapper customPlaceMapper) {
    CustomPlacesLocalDataStore store = instance.provideCustomPoiStorage$travelMainRoadmap_release(database, customPlaceMapper);
    c.c(store);
    return store;
  }
}
