/*
 * Supplies a RecentLocationSearchRepository built by EnterpriseModule from a single local data
 * store taken from a provider. get() reads the provider and forwards to the static provide method,
 * which calls the module and passes the result to requireNonNullProvision before returning it.
 * Nothing is cached, so each get() repeats the provider lookup and the module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchLocalDataStore;
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideRecentLocationSearchRepository$travelMainRoadmap_releaseFactory implements Provider<RecentLocationSearchRepository> {
  private final EnterpriseModule module;

  private final Provider<RecentLocationSearchLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvideRecentLocationSearchRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<RecentLocationSearchLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public RecentLocationSearchRepository get() {
    // The provider is read only here, not in the constructor, so the store is requested no earlier
    // than the first get().
    return provideRecentLocationSearchRepository$travelMainRoadmap_release(module, localDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideRecentLocationSearchRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<RecentLocationSearchLocalDataStore> localDataStoreProvider) {
    return new EnterpriseModule_ProvideRecentLocationSearchRepository$travelMainRoadmap_releaseFactory(module, localDataStoreProvider);
  }

  /**
   * Lets a caller that already holds the local store get the repository without a provider,
   * through the same module call and requireNonNullProvision step.
   */
  public static RecentLocationSearchRepository provideRecentLocationSearchRepository$travelMainRoadmap_release(
      EnterpriseModule instance, RecentLocationSearchLocalDataStore localDataStore) {
    RecentLocationSearchRepository repository = instance.provideRecentLocationSearchRepository$travelMainRoadmap_release(localDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
