/*
 * Builds a FlightsRemoteDataStore by handing a RoadmapService and a FlightRemoteMapper to
 * RemoteModule.provideFlightRemote. get() draws both from their providers on every call and
 * forwards them to the static provideFlightRemote. That method runs the module method and then c.c
 * before returning the store.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.flights.FlightsRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.flights.FlightRemoteMapper;

public final class RemoteModule_ProvideFlightRemoteFactory implements Provider<FlightsRemoteDataStore> {
  private final RemoteModule module;
  private final Provider<RoadmapService> roadmapServiceProvider;
  private final Provider<FlightRemoteMapper> flightsMapperProvider;

  public RemoteModule_ProvideFlightRemoteFactory(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<FlightRemoteMapper> flightsMapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.flightsMapperProvider = flightsMapperProvider;
  }

  @Override
  public FlightsRemoteDataStore get() {
    // No store is retained, so repeated calls lead to separate module invocations.
    return provideFlightRemote(module, roadmapServiceProvider.get(), flightsMapperProvider.get());
  }

  public static RemoteModule_ProvideFlightRemoteFactory create(
      RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<FlightRemoteMapper> flightsMapperProvider) {
    return new RemoteModule_ProvideFlightRemoteFactory(
        module, roadmapServiceProvider, flightsMapperProvider);
  }

  public static FlightsRemoteDataStore provideFlightRemote(
      RemoteModule instance,
      RoadmapService roadmapService,
      FlightRemoteMapper flightsMapper) {
    // The roadmap service comes first and the mapper second, matching the module method's
    // parameter order.
    FlightsRemoteDataStore store = instance.provideFlightRemote(roadmapService, flightsMapper);
    c.c(store);
    return store;
  }
}
