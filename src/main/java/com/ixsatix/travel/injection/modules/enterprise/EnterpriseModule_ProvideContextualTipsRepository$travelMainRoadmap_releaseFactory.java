/*
 * Builds a ContextualTipsRepository for injection from a remote and a local data store, through an
 * EnterpriseModule. The factory holds the module and one Provider per store. Each get call asks
 * both providers again and passes their values to the static
 * provideContextualTipsRepository$travelMainRoadmap_release, which delegates to the module and
 * passes the result to c.c. The static method serves callers that already hold both stores.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore;
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideContextualTipsRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<ContextualTipsRemoteDataStore> remoteDatastoreProvider;

  private final Provider<ContextualTipsLocalDataStore> localDatastoreProvider;

  public EnterpriseModule_ProvideContextualTipsRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<ContextualTipsRemoteDataStore> remoteDatastoreProvider,
      Provider<ContextualTipsLocalDataStore> localDatastoreProvider) {
    this.module = module;
    this.remoteDatastoreProvider = remoteDatastoreProvider;
    this.localDatastoreProvider = localDatastoreProvider;
  }

  @Override
  public ContextualTipsRepository get() {
    // The remote store is requested first, because Java evaluates arguments left to right.
    return provideContextualTipsRepository$travelMainRoadmap_release(module, remoteDatastoreProvider.get(), localDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideContextualTipsRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<ContextualTipsRemoteDataStore> remoteDatastoreProvider,
      Provider<ContextualTipsLocalDataStore> localDatastoreProvider) {
    // Each call makes a new factory that keeps the given module and providers.
    return new EnterpriseModule_ProvideContextualTipsRepository$travelMainRoadmap_releaseFactory(module, remoteDatastoreProvider, localDatastoreProvider);
  }

  public static ContextualTipsRepository provideContextualTipsRepository$travelMainRoadmap_release(
      EnterpriseModule instance, ContextualTipsRemoteDataStore remoteDatastore,
      ContextualTipsLocalDataStore localDatastore) {
    // The two store types differ, so swapping remote and local would not compile.
    ContextualTipsRepository repository = instance.provideContextualTipsRepository$travelMainRoadmap_release(remoteDatastore, localDatastore);
    c.c(repository);
    return repository;
  }
}
