/*
 * Builds a FrequentPlaceLocalDatastore from a PlaceDatabase and a FrequentPlaceMapper taken from
 * two providers, hands both to StorageModule and passes the datastore through c.c. When
 * databaseProvider is the PlaceDatabase factory in this package, each get() here first makes that
 * factory fetch a Context and ask the module for a database. Only then is the mapper requested.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore;
import com.ixsatix.travel.storage.db.place.PlaceDatabase;
import com.ixsatix.travel.storage.mapper.FrequentPlaceMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideFrequentPlaceStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<PlaceDatabase> databaseProvider;

  private final Provider<FrequentPlaceMapper> mapperProvider;

  public StorageModule_ProvideFrequentPlaceStorage$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<PlaceDatabase> databaseProvider,
      Provider<FrequentPlaceMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FrequentPlaceLocalDatastore get() {
    return provideFrequentPlaceStorage$travelMainRoadmap_release(module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideFrequentPlaceStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<PlaceDatabase> databaseProvider,
      Provider<FrequentPlaceMapper> mapperProvider) {
    return new StorageModule_ProvideFrequentPlaceStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, mapperProvider);
  }

  /**
   * Takes already-resolved values, so it can build a datastore without any Provider. A null
   * instance fails at the module call with NullPointerException, before c.c is reached.
   */
  public static FrequentPlaceLocalDatastore provideFrequentPlaceStorage$travelMainRoadmap_release(
      StorageModule instance, PlaceDatabase database, FrequentPlaceMapper mapper) {
    FrequentPlaceLocalDatastore datastore = instance.provideFrequentPlaceStorage$travelMainRoadmap_release(database, mapper);
    c.c(datastore);
    return datastore;
  }
}
