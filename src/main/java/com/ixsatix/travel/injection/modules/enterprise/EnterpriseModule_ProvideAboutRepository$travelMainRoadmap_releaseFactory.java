/*
 * Builds an AboutRepository for injection from a local and a remote data store, using the matching
 * method of an EnterpriseModule. The factory keeps the module and one Provider per store. Each get
 * call asks both providers again and forwards their values to the static
 * provideAboutRepository$travelMainRoadmap_release, which delegates to the module and passes the
 * result to c.c. Callers that already hold both stores can call the static method directly.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.about.AboutLocalDataStore;
import com.ixsatix.travel.enterprise.repository.about.CalsaTraDataStore;
import com.ixsatix.travel.enterprise.repository.about.AboutRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideAboutRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<AboutLocalDataStore> localDatastoreProvider;

  private final Provider<CalsaTraDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideAboutRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<AboutLocalDataStore> localDatastoreProvider,
      Provider<CalsaTraDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.localDatastoreProvider = localDatastoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public AboutRepository get() {
    // Java evaluates arguments left to right, so the local store is requested before the remote
    // one.
    return provideAboutRepository$travelMainRoadmap_release(module, localDatastoreProvider.get(), remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideAboutRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<AboutLocalDataStore> localDatastoreProvider,
      Provider<CalsaTraDataStore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideAboutRepository$travelMainRoadmap_releaseFactory(module, localDatastoreProvider, remoteDataStoreProvider);
  }

  public static AboutRepository provideAboutRepository$travelMainRoadmap_release(
      EnterpriseModule instance, AboutLocalDataStore localDatastore,
      CalsaTraDataStore remoteDataStore) {
    // The parameter types differ, so swapping the local and remote stores would not compile.
    AboutRepository repository = instance.provideAboutRepository$travelMainRoadmap_release(localDatastore, remoteDataStore);
    c.c(repository);
    return repository;
  }
}
