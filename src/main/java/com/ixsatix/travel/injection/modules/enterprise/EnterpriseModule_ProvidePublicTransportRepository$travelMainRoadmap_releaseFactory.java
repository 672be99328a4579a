/*
 * Assembles a PublicTransportOptionsRepository from five dependencies: three remote sources (a
 * transport-options repository, a transport-preference datastore and a directions repository) and
 * two local stores (transport and public-transport options). Each dependency has its own provider;
 * get() reads all five and passes them with the held EnterpriseModule to the static provide
 * method, which calls the module and passes the result to requireNonNullProvision before returning
 * it. The same positional order runs through the constructor, create, get() and the static method,
 * so reordering parameters in one place without the others would, where two types match, silently
 * mix up arguments. Each get() repeats all five lookups and the module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository;
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsLocalDatastore;
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository;
import com.ixsatix.travel.enterprise.repository.transport.TransportLocalDataStore;
import com.ixsatix.travel.enterprise.repository.transport.TransportPreferenceRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.transport.UberPublicTransportOptionsRemoteRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvidePublicTransportRepository$travelMainRoadmap_releaseFactory implements Provider<PublicTransportOptionsRepository> {
  private final EnterpriseModule module;

  /**
   * Source of remote transport options; the first dependency handed to the module.
   */
  private final Provider<UberPublicTransportOptionsRemoteRepository> uberPublicTransportOptionsRemoteRepositoryProvider;

  /**
   * Source of remote transport preferences; the second dependency handed to the module.
   */
  private final Provider<TransportPreferenceRemoteDatastore> transportPreferenceRemoteDatastoreProvider;

  /**
   * Source of remote directions; the third dependency handed to the module.
   */
  private final Provider<DirectionsRemoteRepository> directionsRemoteRepositoryProvider;

  /**
   * Local transport store; the fourth dependency handed to the module.
   */
  private final Provider<TransportLocalDataStore> transportLocalDataStoreProvider;

  /**
   * Local store of public-transport options; the fifth and last dependency handed to the module.
   */
  private final Provider<PublicTransportOptionsLocalDatastore> publicTransportOptionsLocalDatastoreProvider;

  /**
   * Fields are stored without checks, so a null provider fails only when get() calls it.
   */
  public EnterpriseModule_ProvidePublicTransportRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<UberPublicTransportOptionsRemoteRepository> uberPublicTransportOptionsRemoteRepositoryProvider,
      Provider<TransportPreferenceRemoteDatastore> transportPreferenceRemoteDatastoreProvider,
      Provider<DirectionsRemoteRepository> directionsRemoteRepositoryProvider,
      Provider<TransportLocalDataStore> transportLocalDataStoreProvider,
      Provider<PublicTransportOptionsLocalDatastore> publicTransportOptionsLocalDatastoreProvider) {
    this.module = module;
    this.uberPublicTransportOptionsRemoteRepositoryProvider = uberPublicTransportOptionsRemoteRepositoryProvider;
    this.transportPreferenceRemoteDatastoreProvider = transportPreferenceRemoteDatastoreProvider;
    this.directionsRemoteRepositoryProvider = directionsRemoteRepositoryProvider;
    this.transportLocalDataStoreProvider = transportLocalDataStoreProvider;
    this.publicTransportOptionsLocalDatastoreProvider = publicTransportOptionsLocalDatastoreProvider;
  }

  @Override
  public PublicTransportOptionsRepository get() {
    // The providers are read left to right in field order; if one throws, the ones after it are
    // never asked and no repository is built.
    return providePublicTransportRepository$travelMainRoadmap_release(module, uberPublicTransportOptionsRemoteRepositoryProvider.get(), transportPreferenceRemoteDatastoreProvider.get(), directionsRemoteRepositoryProvider.get(), transportLocalDataStoreProvider.get(), publicTransportOptionsLocalDatastoreProvider.get());
  }

  /**
   * Takes the same six arguments in the same order as the constructor and simply forwards them.
   */
  public static EnterpriseModule_ProvidePublicTransportRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<UberPublicTransportOptionsRemoteRepository> uberPublicTransportOptionsRemoteRepositoryProvider,
      Provider<TransportPreferenceRemoteDatastore> transportPreferenceRemoteDatastoreProvider,
      Provider<DirectionsRemoteRepository> directionsRemoteRepositoryProvider,
      Provider<TransportLocalDataStore> transportLocalDataStoreProvider,
      Provider<PublicTransportOptionsLocalDatastore> publicTransportOptionsLocalDatastoreProvider) {
    return new EnterpriseModule_ProvidePublicTransportRepository$travelMainRoadmap_releaseFactory(module, uberPublicTransportOptionsRemoteRepositoryProvider, transportPreferenceRemoteDatastoreProvider, directionsRemoteRepositoryProvider, transportLocalDataStoreProvider, publicTransportOptionsLocalDatastoreProvider);
  }

  /**
   * Callers holding all five dependencies can skip the providers and call this directly.
   */
  public static PublicTransportOptionsRepository providePublicTransportRepository$travelMainRoadmap_release(
      EnterpriseModule instance,
      UberPublicTransportOptionsRemoteRepository uberPublicTransportOptionsRemoteRepository,
      TransportPreferenceRemoteDatastore transportPreferenceRemoteDatastore,
      DirectionsRemoteRepository directionsRemoteRepository,
      TransportLocalDataStore transportLocalDataStore,
      PublicTransportOptionsLocalDatastore publicTransportOptionsLocalDatastore) {
    // Arguments reach the module in the order of the provider fields: the three remote sources
    // first, then the two local stores.
    PublicTransportOptionsRepository repository = instance.providePublicTransportRepository$travelMainRoadmap_release(uberPublicTransportOptionsRemoteRepository, transportPreferenceRemoteDatastore, directionsRemoteRepository, transportLocalDataStore, publicTransportOptionsLocalDatastore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
