/*
 * Creates a PromotionRepository from a remote and a local promotion data store, each fetched from
 * a provider, by calling the held EnterpriseModule. get() fetches both stores on every call and
 * forwards them to the static provide method, which invokes the module and runs
 * requireNonNullProvision on the result before returning it.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore;
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvidePromotionRepository$travelMainRoadmap_releaseFactory implements Provider<PromotionRepository> {
  private final EnterpriseModule module;

  private final Provider<PromotionRemoteDataStore> remoteDataStoreProvider;

  private final Provider<PromotionLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvidePromotionRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<PromotionRemoteDataStore> remoteDataStoreProvider,
      Provider<PromotionLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public PromotionRepository get() {
    // The remote store is requested before the local one, since Java evaluates arguments left to
    // right.
    return providePromotionRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  /**
   * Does nothing beyond the constructor; it gives a static way to build the factory from the
   * module and the two providers.
   */
  public static EnterpriseModule_ProvidePromotionRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<PromotionRemoteDataStore> remoteDataStoreProvider,
      Provider<PromotionLocalDataStore> localDataStoreProvider) {
    return new EnterpriseModule_ProvidePromotionRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider, localDataStoreProvider);
  }

  public static PromotionRepository providePromotionRepository$travelMainRoadmap_release(
      EnterpriseModule instance, PromotionRemoteDataStore remoteDataStore,
      PromotionLocalDataStore localDataStore) {
    // The module is called with the remote store first and the local store second, the same order
    // the two providers are read in get().
    PromotionRepository repository = instance.providePromotionRepository$travelMainRoadmap_release(remoteDataStore, localDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
