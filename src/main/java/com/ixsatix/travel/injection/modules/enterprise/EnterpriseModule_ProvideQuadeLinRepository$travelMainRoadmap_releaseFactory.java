/*
 * Supplies a QuadeLinRepository by taking a QuadeLinRemoteDataStore and a QuadeLinLocalDataStore
 * from providers and passing them to EnterpriseModule. get() fetches both stores and forwards to
 * the static provide method, which invokes the module and passes the result to
 * requireNonNullProvision before returning the module's reference. The module is fixed at
 * construction; the stores are fetched again on every get().
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore;
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideQuadeLinRepository$travelMainRoadmap_releaseFactory implements Provider<QuadeLinRepository> {
  private final EnterpriseModule module;

  private final Provider<QuadeLinRemoteDataStore> remoteDataStoreProvider;

  private final Provider<QuadeLinLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvideQuadeLinRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<QuadeLinRemoteDataStore> remoteDataStoreProvider,
      Provider<QuadeLinLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public QuadeLinRepository get() {
    // Remote before local, by Java's left-to-right argument order; an exception from the remote
    // provider stops the local provider from being asked.
    return provideQuadeLinRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideQuadeLinRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<QuadeLinRemoteDataStore> remoteDataStoreProvider,
      Provider<QuadeLinLocalDataStore> localDataStoreProvider) {
    return new EnterpriseModule_ProvideQuadeLinRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider, localDataStoreProvider);
  }

  public static QuadeLinRepository provideQuadeLinRepository$travelMainRoadmap_release(
      EnterpriseModule instance, QuadeLinRemoteDataStore remoteDataStore,
      QuadeLinLocalDataStore localDataStore) {
    // The order given to the module, remote then local, matches the order the providers are read
    // in get().
    QuadeLinRepository repository = instance.provideQuadeLinRepository$travelMainRoadmap_release(remoteDataStore, localDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
