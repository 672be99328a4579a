/*
 * Supplies a PublicTransportOptionsLocalDatastore built from a PublicTransportDatabase and an
 * EncryptedJsonHelper, both taken from providers on every get(). The helper is held under the name
 * mapperProvider and passed on as the parameter json. Under either name, it is the second argument
 * to the StorageModule method. The static provide method runs that module call, passes the
 * datastore to c.c and returns it.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsLocalDatastore;
import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;
import com.ixsatix.travel.storage.mapper.EncryptedJsonHelper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePublicTransportStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<PublicTransportDatabase> publicTransportDatabaseProvider;

  /**
   * Unlike the other storage factories shown, the second dependency here is an EncryptedJsonHelper
   * rather than a mapper type, so the wiring must supply that exact type.
   */
  private final Provider<EncryptedJsonHelper> mapperProvider;

  public StorageModule_ProvidePublicTransportStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<PublicTransportDatabase> publicTransportDatabaseProvider,
      Provider<EncryptedJsonHelper> mapperProvider) {
    this.module = module;
    this.publicTransportDatabaseProvider = publicTransportDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PublicTransportOptionsLocalDatastore get() {
    // The database is resolved before the helper on each call.
    return providePublicTransportStorage$travelMainRoadmap_release(module, publicTransportDatabaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvidePublicTransportStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<PublicTransportDatabase> publicTransportDatabaseProvider,
      Provider<EncryptedJsonHelper> mapperProvider) {
    return new StorageModule_ProvidePublicTransportStorage$travelMainRoadmap_releaseFactory(module, publicTransportDatabaseProvider, mapperProvider);
  }

  public static PublicTransportOptionsLocalDatastore providePublicTransportStorage$travelMainRoadmap_release(
      StorageModule instance, PublicTransportDatabase publicTransportDatabase,
      EncryptedJsonHelper json) {
    PublicTransportOptionsLocalDatastore datastore = instance.providePublicTransportStorage$travelMainRoadmap_release(publicTransportDatabase, json);
    c.c(datastore);
    return datastore;
  }
}
