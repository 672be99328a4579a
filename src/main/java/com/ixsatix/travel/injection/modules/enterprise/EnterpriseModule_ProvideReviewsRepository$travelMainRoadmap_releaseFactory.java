/*
 * Builds a ReviewRepository on demand from one CylafenRemoteDataStore taken from a provider,
 * handed to the held EnterpriseModule. get() fetches the store and forwards it to the static
 * provide method, which calls the module and passes the result to requireNonNullProvision before
 * returning it. Each get() repeats the lookup and the module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.review.ReviewRepository;
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * The only input is CylafenRemoteDataStore, so no local store stands behind reviews here.
 */
public final class EnterpriseModule_ProvideReviewsRepository$travelMainRoadmap_releaseFactory implements Provider<ReviewRepository> {
  private final EnterpriseModule module;

  /**
   * Read on every get(), so whether repositories share a store depends on this provider.
   */
  private final Provider<CylafenRemoteDataStore> datastoreProvider;

  public EnterpriseModule_ProvideReviewsRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<CylafenRemoteDataStore> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ReviewRepository get() {
    return provideReviewsRepository$travelMainRoadmap_release(module, datastoreProvider.get());
  }

  public static EnterpriseModule_ProvideReviewsRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<CylafenRemoteDataStore> datastoreProvider) {
    return new EnterpriseModule_ProvideReviewsRepository$travelMainRoadmap_releaseFactory(module, datastoreProvider);
  }

  public static ReviewRepository provideReviewsRepository$travelMainRoadmap_release(
      EnterpriseModule instance, CylafenRemoteDataStore datastore) {
    // The returned reference is the module's own result; the requireNonNullProvision call's return
    // value is not used.
    ReviewRepository repository = instance.provideReviewsRepository$travelMainRoadmap_release(datastore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
