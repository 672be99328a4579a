/*
 * Builds a TripItemMinovoRepository for injection from a remote and a local datastore, using an
 * EnterpriseModule. The factory stores the module and two Providers. get asks both providers again
 * on every call and passes their values to the static
 * provideActionableRepository$travelMainRoadmap_release, which calls the module and passes the
 * result to c.c. Nothing is cached, so repeated get calls return whatever the module produces each
 * time.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoLocalDatastore;
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideActionableRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Listed before the local provider, matching the remote-then-local order of the module method.
   */
  private final Provider<TripItemMinovoRemoteDatastore> remoteDatastoreProvider;

  private final Provider<TripItemMinovoLocalDatastore> localDatastoreProvider;

  public EnterpriseModule_ProvideActionableRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<TripItemMinovoRemoteDatastore> remoteDatastoreProvider,
      Provider<TripItemMinovoLocalDatastore> localDatastoreProvider) {
    this.module = module;
    this.remoteDatastoreProvider = remoteDatastoreProvider;
    this.localDatastoreProvider = localDatastoreProvider;
  }

  @Override
  public TripItemMinovoRepository get() {
    // The remote datastore is obtained first, because arguments are evaluated left to right.
    return provideActionableRepository$travelMainRoadmap_release(module, remoteDatastoreProvider.get(), localDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideActionableRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<TripItemMinovoRemoteDatastore> remoteDatastoreProvider,
      Provider<TripItemMinovoLocalDatastore> localDatastoreProvider) {
    return new EnterpriseModule_ProvideActionableRepository$travelMainRoadmap_releaseFactory(module, remoteDatastoreProvider, localDatastoreProvider);
  }

  public static TripItemMinovoRepository provideActionableRepository$travelMainRoadmap_release(
      EnterpriseModule instance, TripItemMinovoRemoteDatastore remoteDatastore,
      TripItemMinovoLocalDatastore localDatastore) {
    // The datastore types differ, so the compiler rejects the arguments if their order is swapped.
    TripItemMinovoRepository repository = instance.provideActionableRepository$travelMainRoadmap_release(remoteDatastore, localDatastore);
    c.c(repository);
    return repository;
  }
}
