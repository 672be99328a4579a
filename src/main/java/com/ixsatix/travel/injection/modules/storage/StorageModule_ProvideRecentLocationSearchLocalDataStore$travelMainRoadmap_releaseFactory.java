/*
 * Assembles a RecentLocationSearchLocalDataStore from a RecentLocationSearchesDataBase and a
 * RecentLocationSearchMapper, both pulled from their providers on every get(). The static provide
 * method passes them to the StorageModule in that order, sends the store through c.c and returns
 * that same reference. The database input has the type the recent location search database factory
 * produces, so that factory can serve as recentLocationSearchesDataBaseProvider. Nothing is cached
 * here, so whether databases or stores are shared depends on the providers supplied.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchLocalDataStore;
import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;
import com.ixsatix.travel.storage.mapper.RecentLocationSearchMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideRecentLocationSearchLocalDataStore$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider;

  /**
   * Named only mapperProvider here, while the static method calls the same value
   * recentLocationSearchMapper; in every call it is the second argument.
   */
  private final Provider<RecentLocationSearchMapper> mapperProvider;

  public StorageModule_ProvideRecentLocationSearchLocalDataStore$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider,
      Provider<RecentLocationSearchMapper> mapperProvider) {
    this.module = module;
    this.recentLocationSearchesDataBaseProvider = recentLocationSearchesDataBaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RecentLocationSearchLocalDataStore get() {
    return provideRecentLocationSearchLocalDataStore$travelMainRoadmap_release(module, recentLocationSearchesDataBaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideRecentLocationSearchLocalDataStore$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider,
      Provider<RecentLocationSearchMapper> mapperProvider) {
    return new StorageModule_ProvideRecentLocationSearchLocalDataStore$travelMainRoadmap_releaseFactory(module, recentLocationSearchesDataBaseProvider, mapperProvider);
  }

  public static RecentLocationSearchLocalDataStore provideRecentLocationSearchLocalDataStore$travelMainRoadmap_release(
      StorageModule instance, RecentLocationSearchesDataBase recentLocationSearchesDataBase,
      RecentLocationSearchMapper recentLocationSearchMapper) {
    RecentLocationSearchLocalDataStore store = instance.provideRecentLocationSearchLocalDataStore$travelMainRoadmap_release(recentLocationSearchesDataBase, recentLocationSearchMapper);
    // Any return value of c.c is discarded, so the caller receives exactly the store the module
    // produced.
    c.c(store);
    return store;
  }
}
