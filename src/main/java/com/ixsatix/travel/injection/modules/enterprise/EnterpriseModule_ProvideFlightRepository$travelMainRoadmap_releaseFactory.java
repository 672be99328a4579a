/*
 * Supplies a FlightRepository on demand by fetching a FlightsRemoteDataStore from its provider and
 * handing it to the EnterpriseModule's provide method. get() routes through the static provide
 * method, which calls the module, passes the result to NullChecks.checkNotNull and then returns
 * it. create() is a static alternative to the constructor.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.flights.FlightRepository;
import com.ixsatix.travel.enterprise.repository.flights.FlightsRemoteDataStore;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link FlightRepository}.
 */
public final class EnterpriseModule_ProvideFlightRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<FlightsRemoteDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideFlightRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<FlightsRemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public FlightRepository get() {
    // Nothing is cached here: each get() asks the data store provider again and calls the module
    // again, so repeated calls yield whatever those two return at that time.
    return provideFlightRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideFlightRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<FlightsRemoteDataStore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideFlightRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static FlightRepository provideFlightRepository$travelMainRoadmap_release(
      EnterpriseModule instance, FlightsRemoteDataStore remoteDataStore) {
    FlightRepository repository = instance.provideFlightRepository$travelMainRoadmap_release(remoteDataStore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
