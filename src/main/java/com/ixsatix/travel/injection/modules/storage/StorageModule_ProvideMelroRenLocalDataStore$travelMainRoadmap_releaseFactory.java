/*
 * Each get() asks databaseProvider and then mapperProvider for values again, hands both to
 * StorageModule, passes the resulting store through c.c and returns it. When databaseProvider is
 * the MelroRenDatabase factory in this package, one call runs the chain in order: Context, then
 * database, then mapper, then store.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenLocalDataStore;
import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase;
import com.ixsatix.travel.storage.mapper.MelroRenMapper;

import app.util.c;

import javax.inject.Provider;

/**
 * Produces the MelroRenLocalDataStore from a MelroRenDatabase and a
 * MelroRenMapper.
 */
public final class StorageModule_ProvideMelroRenLocalDataStore$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<MelroRenDatabase> databaseProvider;

  private final Provider<MelroRenMapper> mapperProvider;

  public StorageModule_ProvideMelroRenLocalDataStore$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<MelroRenDatabase> databaseProvider,
      Provider<MelroRenMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MelroRenLocalDataStore get() {
    // Left-to-right evaluation means an exception while building the database prevents
    // mapperProvider.get() from running.
    return provideMelroRenLocalDataStore$travelMainRoadmap_release(module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideMelroRenLocalDataStore$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<MelroRenDatabase> databaseProvider,
      Provider<MelroRenMapper> mapperProvider) {
    return new StorageModule_ProvideMelroRenLocalDataStore$travelMainRoadmap_releaseFactory(module, databaseProvider, mapperProvider);
  }

  /**
   * Lets code that already holds a MelroRenDatabase and a MelroRenMapper build the store without
   * provider objects. The c.c step still runs.
   */
  public static MelroRenLocalDataStore provideMelroRenLocalDataStore$travelMainRoadmap_release(
      StorageModule instance, MelroRenDatabase database, MelroRenMapper mapper) {
    MelroRenLocalDataStore store = instance.provideMelroRenLocalDataStore$travelMainRoadmap_release(database, mapper);
    c.c(store);
    return store;
  }
}
