/*
 * Builds a TripItemMinovoLocalDatastore by feeding an ActionableDatabase and an ActionableMapper,
 * each taken from its own Provider, into the StorageModule method of the same name.
 * ActionableDatabase is also the type that StorageModule_ProvideMinovoDatabse in this package
 * supplies from a Context. The static method does the real work for both get() and outside
 * callers, and passes the module's result to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoLocalDatastore;
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;
import com.ixsatix.travel.storage.mapper.ActionableMapper;

import app.util.c;

import javax.inject.Provider;

/**
 * Supplies a TripItemMinovoLocalDatastore that the module builds from an ActionableDatabase
 * and an ActionableMapper. No instance is kept, so each get() returns whatever the module hands
 * back for that call.
 */
public final class StorageModule_ProvideActionableStorage$travelMainRoadmap_releaseFactory
    implements Provider<TripItemMinovoLocalDatastore> {
  private final StorageModule module;

  private final Provider<ActionableDatabase> databaseProvider;

  private final Provider<ActionableMapper> mapperProvider;

  public StorageModule_ProvideActionableStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<ActionableDatabase> databaseProvider,
      Provider<ActionableMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TripItemMinovoLocalDatastore get() {
    // Java evaluates the arguments left to right, so the database provider is asked first; if it
    // throws, the mapper provider is never asked and no datastore is built.
    return provideActionableStorage$travelMainRoadmap_release(
        module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideActionableStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<ActionableDatabase> databaseProvider,
      Provider<ActionableMapper> mapperProvider) {
    // Each create call makes a new factory; two factories share only the module and providers
    // passed in.
    return new StorageModule_ProvideActionableStorage$travelMainRoadmap_releaseFactory(
        module, databaseProvider, mapperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideActionableStorage$travelMainRoadmap_release(ActionableDatabase, ActionableMapper)}.
   */
  public static TripItemMinovoLocalDatastore
      provideActionableStorage$travelMainRoadmap_release(
          StorageModule instance,
          ActionableDatabase database,
          ActionableMapper actionableMapper) {
    TripItemMinovoLocalDatastore datastore =
        instance.provideActionableStorage$travelMainRoadmap_release(database, actionableMapper);
    c.c(datastore);
    return datastore;
  }
}
