/*
 * Builds a TransportLocalDataStore from a TransportDatabase and a TransportRegionPreferenceMapper,
 * both obtained from providers, by delegating to the matching StorageModule method. Another
 * factory in this package supplies this same database type from a Context, so that factory can
 * serve as the database provider here. Nothing in this class checks which provider is passed in.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.transport.TransportLocalDataStore;
import com.ixsatix.travel.storage.db.transport.TransportDatabase;
import com.ixsatix.travel.storage.mapper.TransportRegionPreferenceMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideTransportStorage$travelMainRoadmap_releaseFactory implements Provider<TransportLocalDataStore> {
  private final StorageModule module;

  private final Provider<TransportDatabase> databaseProvider;

  /**
   * Supplies the mapper handed to the module as its second argument.
   */
  private final Provider<TransportRegionPreferenceMapper> transportPreferenceMapperProvider;

  public StorageModule_ProvideTransportStorage$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<TransportDatabase> databaseProvider,
      Provider<TransportRegionPreferenceMapper> transportPreferenceMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.transportPreferenceMapperProvider = transportPreferenceMapperProvider;
  }

  @Override
  public TransportLocalDataStore get() {
    // Both providers are called on every get(), database before mapper, and nothing is cached in
    // this factory.
    return provideTransportStorage$travelMainRoadmap_release(module, databaseProvider.get(), transportPreferenceMapperProvider.get());
  }

  public static StorageModule_ProvideTransportStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<TransportDatabase> databaseProvider,
      Provider<TransportRegionPreferenceMapper> transportPreferenceMapperProvider) {
    return new StorageModule_ProvideTransportStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, transportPreferenceMapperProvider);
  }

  public static TransportLocalDataStore provideTransportStorage$travelMainRoadmap_release(
      StorageModule instance, TransportDatabase database,
      TransportRegionPreferenceMapper transportPreferenceMapper) {
    TransportLocalDataStore store = instance.provideTransportStorage$travelMainRoadmap_release(database, transportPreferenceMapper);
    // The returned object is the very one the module built.
    MiscUtilsKt.checkNotNullFromProvides(store);
    return store;
  }
}
