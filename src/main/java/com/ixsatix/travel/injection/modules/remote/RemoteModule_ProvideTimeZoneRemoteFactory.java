/*
 * Wraps RemoteModule.provideTimeZoneRemote as a Provider of TimeZoneRemoteDataStore. Unlike the
 * RoadmapService-based siblings, its only input is a GoogleMapsService.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore;
import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideTimeZoneRemoteFactory implements Provider<TimeZoneRemoteDataStore> {
  private final RemoteModule module;

  /**
   * Asked once per get(), so whether the Google service is shared depends on this provider's
   * binding.
   */
  private final Provider<GoogleMapsService> googleServiceProvider;

  public RemoteModule_ProvideTimeZoneRemoteFactory(RemoteModule module,
      Provider<GoogleMapsService> googleServiceProvider) {
    this.module = module;
    this.googleServiceProvider = googleServiceProvider;
  }

  @Override
  public TimeZoneRemoteDataStore get() {
    return provideTimeZoneRemote(module, googleServiceProvider.get());
  }

  public static RemoteModule_ProvideTimeZoneRemoteFactory create(RemoteModule module,
      Provider<GoogleMapsService> googleServiceProvider) {
    return new RemoteModule_ProvideTimeZoneRemoteFactory(module, googleServiceProvider);
  }

  public static TimeZoneRemoteDataStore provideTimeZoneRemote(RemoteModule instance,
      GoogleMapsService googleService) {
    // The module's result passes through c.c and comes back as the same reference.
    TimeZoneRemoteDataStore store = instance.provideTimeZoneRemote(googleService);
    c.c(store);
    return store;
  }
}
