/*
 * Builds a CurrencyRepository for injection from a remote and a local data store, through an
 * EnterpriseModule. The module and both Providers are kept for the life of the factory. Each get
 * call asks both providers again and passes their values to the static
 * provideCurrencyRepository$travelMainRoadmap_release, which calls the module and passes the
 * result to c.c. Nothing is cached between calls.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.currency.CurrencyLocalDataStore;
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideCurrencyRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<CurrencyRemoteDataStore> remoteDataStoreProvider;

  private final Provider<CurrencyLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvideCurrencyRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<CurrencyRemoteDataStore> remoteDataStoreProvider,
      Provider<CurrencyLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public CurrencyRepository get() {
    // The remote store is obtained before the local one, because Java evaluates arguments left to
    // right.
    return provideCurrencyRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideCurrencyRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<CurrencyRemoteDataStore> remoteDataStoreProvider,
      Provider<CurrencyLocalDataStore> localDataStoreProvider) {
    // Returns a new factory on each call, since each one holds its own module and providers.
    return new EnterpriseModule_ProvideCurrencyRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider, localDataStoreProvider);
  }

  public static CurrencyRepository provideCurrencyRepository$travelMainRoadmap_release(
      EnterpriseModule instance, CurrencyRemoteDataStore remoteDataStore,
      CurrencyLocalDataStore localDataStore) {
    // The store types differ, so swapping remote and local is a compile error.
    CurrencyRepository repository = instance.provideCurrencyRepository$travelMainRoadmap_release(remoteDataStore, localDataStore);
    c.c(repository);
    return repository;
  }
}
