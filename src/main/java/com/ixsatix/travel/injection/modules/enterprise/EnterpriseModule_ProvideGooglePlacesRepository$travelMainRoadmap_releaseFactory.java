/*
 * Assembles the PlaceRepository from six data stores: Google places, Cylafen and Alrevia remote
 * stores, custom places remote and local stores, and a place category local store. Each store has
 * its own provider field, and get() asks all six providers for a value. It passes those values,
 * with the EnterpriseModule, to the static provide method, which delegates construction to the
 * module, passes the result to NullChecks.checkNotNull and returns it. The constructor, create(),
 * get() and both provide methods keep the same parameter order, so the positional calls line up.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore;
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.place.GooglePlacesRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.place.PlaceCategoryLocalDataStore;
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository;
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link PlaceRepository}.
 */
public final class EnterpriseModule_ProvideGooglePlacesRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * One provider per store; each one is asked once per get() call.
   */
  private final Provider<GooglePlacesRemoteDatastore> googleRemoteDataStoreProvider;

  private final Provider<CylafenRemoteDataStore> cylafenRemoteDataStoreProvider;

  private final Provider<AlreviaRemoteDataStore> alreviaRemoteDataStoreProvider;

  private final Provider<CustomPlacesRemoteDatastore> customPlacesRemoteDatastoreProvider;

  private final Provider<CustomPlacesLocalDataStore> customPlacesLocalDataStoreProvider;

  private final Provider<PlaceCategoryLocalDataStore> placeCategoryLocalDataStoreProvider;

  /**
   * The constructor only stores references and checks none of the seven arguments, so a null
   * surfaces later as a NullPointerException when get() dereferences it.
   */
  public EnterpriseModule_ProvideGooglePlacesRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<GooglePlacesRemoteDatastore> googleRemoteDataStoreProvider,
      Provider<CylafenRemoteDataStore> cylafenRemoteDataStoreProvider,
      Provider<AlreviaRemoteDataStore> alreviaRemoteDataStoreProvider,
      Provider<CustomPlacesRemoteDatastore> customPlacesRemoteDatastoreProvider,
      Provider<CustomPlacesLocalDataStore> customPlacesLocalDataStoreProvider,
      Provider<PlaceCategoryLocalDataStore> placeCategoryLocalDataStoreProvider) {
    this.module = module;
    this.googleRemoteDataStoreProvider = googleRemoteDataStoreProvider;
    this.cylafenRemoteDataStoreProvider = cylafenRemoteDataStoreProvider;
    this.alreviaRemoteDataStoreProvider = alreviaRemoteDataStoreProvider;
    this.customPlacesRemoteDatastoreProvider = customPlacesRemoteDatastoreProvider;
    this.customPlacesLocalDataStoreProvider = customPlacesLocalDataStoreProvider;
    this.placeCategoryLocalDataStoreProvider = placeCategoryLocalDataStoreProvider;
  }

  @Override
  public PlaceRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in field order from Google
    // to place category; for example, an exception from the Alrevia provider stops the call after
    // the Google and Cylafen providers have already run, and the module is never reached.
    return provideGooglePlacesRepository$travelMainRoadmap_release(module, googleRemoteDataStoreProvider.get(), cylafenRemoteDataStoreProvider.get(), alreviaRemoteDataStoreProvider.get(), customPlacesRemoteDatastoreProvider.get(), customPlacesLocalDataStoreProvider.get(), placeCategoryLocalDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideGooglePlacesRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<GooglePlacesRemoteDatastore> googleRemoteDataStoreProvider,
      Provider<CylafenRemoteDataStore> cylafenRemoteDataStoreProvider,
      Provider<AlreviaRemoteDataStore> alreviaRemoteDataStoreProvider,
      Provider<CustomPlacesRemoteDatastore> customPlacesRemoteDatastoreProvider,
      Provider<CustomPlacesLocalDataStore> customPlacesLocalDataStoreProvider,
      Provider<PlaceCategoryLocalDataStore> placeCategoryLocalDataStoreProvider) {
    // Equivalent to calling the constructor with the same seven arguments in the same order.
    return new EnterpriseModule_ProvideGooglePlacesRepository$travelMainRoadmap_releaseFactory(module, googleRemoteDataStoreProvider, cylafenRemoteDataStoreProvider, alreviaRemoteDataStoreProvider, customPlacesRemoteDatastoreProvider, customPlacesLocalDataStoreProvider, placeCategoryLocalDataStoreProvider);
  }

  /**
   * Callable without a factory instance: given a module and six ready stores, it builds the
   * repository directly and bypasses every provider.
   */
  public static PlaceRepository provideGooglePlacesRepository$travelMainRoadmap_release(
      EnterpriseModule instance, GooglePlacesRemoteDatastore googleRemoteDataStore,
      CylafenRemoteDataStore cylafenRemoteDataStore, AlreviaRemoteDataStore alreviaRemoteDataStore,
      CustomPlacesRemoteDatastore customPlacesRemoteDatastore,
      CustomPlacesLocalDataStore customPlacesLocalDataStore,
      PlaceCategoryLocalDataStore placeCategoryLocalDataStore) {
    // Remote stores (Google, Cylafen, Alrevia, custom places) and local stores (custom places,
    // place categories) all meet in this one repository. Adding a source means changing the
    // fields, constructor, create, get() and this call together.
    PlaceRepository repository = instance.provideGooglePlacesRepository$travelMainRoadmap_release(googleRemoteDataStore, cylafenRemoteDataStore, alreviaRemoteDataStore, customPlacesRemoteDatastore, customPlacesLocalDataStore, placeCategoryLocalDataStore);
    // The reference the module returned is what gets returned; checkNotNull's own return value is
    // ignored.
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
