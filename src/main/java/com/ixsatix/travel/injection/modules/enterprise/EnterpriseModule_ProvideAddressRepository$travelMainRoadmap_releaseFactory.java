/*
 * Builds an AddressRepository for injection from an AddressRemoteDataStore alone, through an
 * EnterpriseModule. get pulls the store from its Provider on every call and hands it to the static
 * provideAddressRepository$travelMainRoadmap_release, which calls the module and passes the result
 * to c.c.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.address.AddressRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.address.AddressRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideAddressRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<AddressRemoteDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideAddressRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<AddressRemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public AddressRepository get() {
    // Nothing is cached, so each get call asks the store provider again and calls the module
    // again.
    return provideAddressRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideAddressRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<AddressRemoteDataStore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideAddressRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static AddressRepository provideAddressRepository$travelMainRoadmap_release(
      EnterpriseModule instance, AddressRemoteDataStore remoteDataStore) {
    // Callers that already hold a store can use this static path and skip the Provider.
    AddressRepository repository = instance.provideAddressRepository$travelMainRoadmap_release(remoteDataStore);
    c.c(repository);
    return repository;
  }
}
