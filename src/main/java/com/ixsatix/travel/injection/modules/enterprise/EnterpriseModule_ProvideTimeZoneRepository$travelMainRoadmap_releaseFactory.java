/*
 * Builds a TimeZoneRepository through EnterpriseModule from a single TimeZoneRemoteDataStore
 * supplied by an injected Provider. get() resolves that Provider and passes the store to the
 * static provide method. That method calls the module, hands the result to c.c and returns it.
 * Each get() call repeats the whole sequence, because nothing is stored between calls.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideTimeZoneRepository$travelMainRoadmap_releaseFactory implements Provider<TimeZoneRepository> {
  private final EnterpriseModule module;

  /**
   * The only dependency besides the module; no local store takes part in this repository.
   */
  private final Provider<TimeZoneRemoteDataStore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideTimeZoneRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<TimeZoneRemoteDataStore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public TimeZoneRepository get() {
    // The remote store is fetched anew on every call, so its sharing depends on the Provider's own
    // scoping.
    return provideTimeZoneRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideTimeZoneRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<TimeZoneRemoteDataStore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideTimeZoneRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static TimeZoneRepository provideTimeZoneRepository$travelMainRoadmap_release(
      EnterpriseModule instance, TimeZoneRemoteDataStore remoteDataStore) {
    // The module method receives the store exactly as the caller passed it.
    TimeZoneRepository repository = instance.provideTimeZoneRepository$travelMainRoadmap_release(remoteDataStore);
    c.c(repository);
    return repository;
  }
}
