/*
 * Supplies an AppConfigLocalDataStore that the StorageModule builds from an AppConfigDatabase and
 * an AppConfigMapper. get() takes one of each from the two providers and routes them through the
 * static method, which asks the module for the store and passes it to c.c before returning it. The
 * database type here is the one StorageModule_ProvideAppConfigDatabase in this package supplies.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore;
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;
import com.ixsatix.travel.storage.mapper.AppConfigMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideAppConfigStorage$travelMainRoadmap_releaseFactory
    implements Provider<AppConfigLocalDataStore> {
  private final StorageModule module;

  private final Provider<AppConfigDatabase> configDatabaseProvider;

  private final Provider<AppConfigMapper> mapperProvider;

  public StorageModule_ProvideAppConfigStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<AppConfigDatabase> configDatabaseProvider,
      Provider<AppConfigMapper> mapperProvider) {
    this.module = module;
    this.configDatabaseProvider = configDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppConfigLocalDataStore get() {
    // The database provider is asked before the mapper provider because Java evaluates arguments
    // left to right; a failure in the first skips the second.
    return provideAppConfigStorage$travelMainRoadmap_release(
        module, configDatabaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideAppConfigStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<AppConfigDatabase> configDatabaseProvider,
      Provider<AppConfigMapper> mapperProvider) {
    // create does nothing beyond calling the public constructor, so both routes yield the same
    // kind of factory.
    return new StorageModule_ProvideAppConfigStorage$travelMainRoadmap_releaseFactory(
        module, configDatabaseProvider, mapperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideAppConfigStorage$travelMainRoadmap_release(AppConfigDatabase, AppConfigMapper)}.
   */
  public static AppConfigLocalDataStore provideAppConfigStorage$travelMainRoadmap_release(
      StorageModule instance, AppConfigDatabase database, AppConfigMapper appConfigMapper) {
    AppConfigLocalDataStore store =
        instance.provideAppConfigStorage$travelMainRoadmap_release(database, appConfigMapper);
    c.c(store);
    return store;
  }
}
