/*
 * Builds an EvveNexRepository for injection from an EvveNexRemoteDataStore, through an
 * EnterpriseModule. get pulls the store from its Provider on every call and hands it to the static
 * provideEvveNexRepository$travelMainRoadmap_release, which calls the module and passes the result
 * to c.c.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideEvveNexRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<EvveNexRemoteDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideEvveNexRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<EvveNexRemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public EvveNexRepository get() {
    // Nothing is cached, so each get call calls both the provider and the module again.
    return provideEvveNexRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideEvveNexRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<EvveNexRemoteDataStore> remoteDataStoreProvider) {
    // Each call creates a separate factory that holds the given module and provider.
    return new EnterpriseModule_ProvideEvveNexRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static EvveNexRepository provideEvveNexRepository$travelMainRoadmap_release(
      EnterpriseModule instance, EvveNexRemoteDataStore remoteDataStore) {
    // Callers that already have a store can use this static method without a Provider.
    EvveNexRepository repository = instance.provideEvveNexRepository$travelMainRoadmap_release(remoteDataStore);
    c.c(repository);
    return repository;
  }
}
