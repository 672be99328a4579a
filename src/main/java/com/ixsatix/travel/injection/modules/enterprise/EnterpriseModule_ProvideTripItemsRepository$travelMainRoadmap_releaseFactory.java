/*
 * Builds a TripsRepository through EnterpriseModule from a TripsLocalDatastore and a
 * TripsRemoteDatastore. Each datastore is obtained from its own injected Provider. get() resolves
 * the local store, then the remote one, and passes both to the static provide method. That method
 * calls the module, hands the repository to c.c and returns it. Nothing is cached here, so each
 * get() call reaches the module again.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.trips.TripsLocalDatastore;
import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideTripItemsRepository$travelMainRoadmap_releaseFactory implements Provider<TripsRepository> {
  private final EnterpriseModule module;

  /**
   * Named tripsStorage, but it supplies the local datastore, which is the module method's first
   * argument.
   */
  private final Provider<TripsLocalDatastore> tripsStorageProvider;

  private final Provider<TripsRemoteDatastore> tripsRemoteProvider;

  public EnterpriseModule_ProvideTripItemsRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<TripsLocalDatastore> tripsStorageProvider,
      Provider<TripsRemoteDatastore> tripsRemoteProvider) {
    this.module = module;
    this.tripsStorageProvider = tripsStorageProvider;
    this.tripsRemoteProvider = tripsRemoteProvider;
  }

  @Override
  public TripsRepository get() {
    // Arguments are evaluated left to right, so the local store is resolved before the remote one
    // on every call.
    return provideTripItemsRepository$travelMainRoadmap_release(module, tripsStorageProvider.get(), tripsRemoteProvider.get());
  }

  public static EnterpriseModule_ProvideTripItemsRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<TripsLocalDatastore> tripsStorageProvider,
      Provider<TripsRemoteDatastore> tripsRemoteProvider) {
    return new EnterpriseModule_ProvideTripItemsRepository$travelMainRoadmap_releaseFactory(module, tripsStorageProvider, tripsRemoteProvider);
  }

  /**
   * The caller needs no Provider, just the two datastores, in local-then-remote order.
   */
  public static TripsRepository provideTripItemsRepository$travelMainRoadmap_release(
      EnterpriseModule instance, TripsLocalDatastore tripsStorage,
      TripsRemoteDatastore tripsRemote) {
    TripsRepository repository = instance.provideTripItemsRepository$travelMainRoadmap_release(tripsStorage, tripsRemote);
    // The object handed to c.c is the one returned, unchanged by this method.
    c.c(repository);
    return repository;
  }
}
