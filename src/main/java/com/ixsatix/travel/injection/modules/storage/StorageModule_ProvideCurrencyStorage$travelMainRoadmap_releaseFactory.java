/*
 * Supplies a CurrencyLocalDataStore that the StorageModule builds from a CurrencyDatabase and a
 * CurrencyMapper. The database type is the one StorageModule_ProvideCurrencyDatabase in this
 * package yields from a Context. get() fetches one of each from the two providers and hands them
 * to the static method, which asks the module for the store and passes it through c.c before
 * returning it.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.currency.CurrencyLocalDataStore;
import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;
import com.ixsatix.travel.storage.mapper.CurrencyMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCurrencyStorage$travelMainRoadmap_releaseFactory
    implements Provider<CurrencyLocalDataStore> {
  private final StorageModule module;

  private final Provider<CurrencyDatabase> databaseProvider;

  private final Provider<CurrencyMapper> mapperProvider;

  public StorageModule_ProvideCurrencyStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<CurrencyDatabase> databaseProvider,
      Provider<CurrencyMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CurrencyLocalDataStore get() {
    // The database provider is asked first by left-to-right argument evaluation; if it throws, the
    // mapper provider is never asked.
    return provideCurrencyStorage$travelMainRoadmap_release(
        module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideCurrencyStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<CurrencyDatabase> databaseProvider,
      Provider<CurrencyMapper> mapperProvider) {
    // create only forwards to the public constructor, giving a new factory per call.
    return new StorageModule_ProvideCurrencyStorage$travelMainRoadmap_releaseFactory(
        module, databaseProvider, mapperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCurrencyStorage$travelMainRoadmap_release(CurrencyDatabase, CurrencyMapper)}.
   */
  public static CurrencyLocalDataStore provideCurrencyStorage$travelMainRoadmap_release(
      StorageModule instance, CurrencyDatabase database, CurrencyMapper mapper) {
    CurrencyLocalDataStore store = instance.provideCurrencyStorage$travelMainRoadmap_release(database, mapper);
    c.c(store);
    return store;
  }
}
