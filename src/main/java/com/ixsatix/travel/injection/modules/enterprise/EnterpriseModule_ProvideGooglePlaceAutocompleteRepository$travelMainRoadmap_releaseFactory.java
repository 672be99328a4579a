/*
 * Produces a GooglePlaceAutocompleteRepository from a GooglePlaceAutocompleteRemoteDataStore by
 * way of the EnterpriseModule. get() fetches the remote data store from its provider and hands it
 * to the static provide method. That method asks the module to build the repository, passes the
 * result to NullChecks.checkNotNull and returns it.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link GooglePlaceAutocompleteRepository}.
 */
public final class EnterpriseModule_ProvideGooglePlaceAutocompleteRepository$travelMainRoadmap_releaseFactory implements Provider {
  /**
   * The module whose provide method builds the repository; it is held for the factory's lifetime
   * and shared by every get() call.
   */
  private final EnterpriseModule module;

  private final Provider<GooglePlaceAutocompleteRemoteDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideGooglePlaceAutocompleteRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<GooglePlaceAutocompleteRemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public GooglePlaceAutocompleteRepository get() {
    return provideGooglePlaceAutocompleteRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideGooglePlaceAutocompleteRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<GooglePlaceAutocompleteRemoteDataStore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideGooglePlaceAutocompleteRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static GooglePlaceAutocompleteRepository provideGooglePlaceAutocompleteRepository$travelMainRoadmap_release(
      EnterpriseModule instance, GooglePlaceAutocompleteRemoteDataStore remoteDataStore) {
    // The return value of checkNotNull is not used; the local repository variable is returned, so
    // the caller receives exactly the object the module produced.
    GooglePlaceAutocompleteRepository repository = instance.provideGooglePlaceAutocompleteRepository$travelMainRoadmap_release(remoteDataStore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
