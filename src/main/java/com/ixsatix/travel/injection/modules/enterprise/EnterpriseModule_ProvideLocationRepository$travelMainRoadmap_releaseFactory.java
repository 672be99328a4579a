/*
 * Supplies a LocationRepository built by the EnterpriseModule from a LocationRemoteDatastore.
 * get() takes a datastore from its provider and routes through the static provide method. That
 * method calls the module, runs the result through NullChecks.checkNotNull and returns that
 * result.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.location.LocationRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link LocationRepository}.
 */
public final class EnterpriseModule_ProvideLocationRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Asked once per get() call; the value it yields goes straight to the module and is never stored
   * in this factory.
   */
  private final Provider<LocationRemoteDatastore> datastoreProvider;

  public EnterpriseModule_ProvideLocationRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<LocationRemoteDatastore> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository$travelMainRoadmap_release(module, datastoreProvider.get());
  }

  public static EnterpriseModule_ProvideLocationRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<LocationRemoteDatastore> datastoreProvider) {
    return new EnterpriseModule_ProvideLocationRepository$travelMainRoadmap_releaseFactory(module, datastoreProvider);
  }

  /**
   * Being static, it can be called with a module and a datastore directly, without a factory or a
   * provider.
   */
  public static LocationRepository provideLocationRepository$travelMainRoadmap_release(
      EnterpriseModule instance, LocationRemoteDatastore datastore) {
    LocationRepository repository = instance.provideLocationRepository$travelMainRoadmap_release(datastore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
