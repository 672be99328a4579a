/*
 * Builds a PromotionLocalDataStore from a PromotionDatabase and a PromotionMapper, each fetched
 * from its provider on every get(). The static provide method forwards both to the StorageModule
 * in that order, passes the store to c.c and returns it unchanged. Because get() caches nothing,
 * the lifetime of the store is decided by the providers and module passed in at construction.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;
import com.ixsatix.travel.storage.mapper.PromotionMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePromotionStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  /**
   * The QuadeLin storage factory also depends on a Provider of PromotionDatabase. If both
   * factories get the same provider instance, and that provider returns a single instance, the two
   * stores share one database.
   */
  private final Provider<PromotionDatabase> promotionDatabaseProvider;

  private final Provider<PromotionMapper> promotionMapperProvider;

  public StorageModule_ProvidePromotionStorage$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<PromotionMapper> promotionMapperProvider) {
    this.module = module;
    this.promotionDatabaseProvider = promotionDatabaseProvider;
    this.promotionMapperProvider = promotionMapperProvider;
  }

  @Override
  public PromotionLocalDataStore get() {
    return providePromotionStorage$travelMainRoadmap_release(module, promotionDatabaseProvider.get(), promotionMapperProvider.get());
  }

  public static StorageModule_ProvidePromotionStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<PromotionMapper> promotionMapperProvider) {
    return new StorageModule_ProvidePromotionStorage$travelMainRoadmap_releaseFactory(module, promotionDatabaseProvider, promotionMapperProvider);
  }

  public static PromotionLocalDataStore providePromotionStorage$travelMainRoadmap_release(
      StorageModule instance, PromotionDatabase promotionDatabase,
      PromotionMapper promotionMapper) {
    PromotionLocalDataStore store = instance.providePromotionStorage$travelMainRoadmap_release(promotionDatabase, promotionMapper);
    c.c(store);
    return store;
  }
}
