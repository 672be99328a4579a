/*
 * get() asks promotionDatabaseProvider and then locationMapperProvider for fresh values and hands
 * them to the static provide method. That method passes them in the same order to the
 * StorageModule, sends the resulting store through c.c and returns the same reference. Instances
 * hold only their three final fields and cache no store, so each get() reaches the module again.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;
import com.ixsatix.travel.storage.mapper.QuadeLinMapper;

import app.util.c;

import javax.inject.Provider;

/**
 * Supplies a QuadeLinLocalDataStore from the promotion database and a location mapper.
 * The promotion storage factory takes the same database type, so both stores depend on the same
 * database binding.
 */
public final class StorageModule_ProvideQuadeLinStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<PromotionDatabase> promotionDatabaseProvider;

  /**
   * The field and parameter are named for a location mapper, but their type is QuadeLinMapper, and
   * that is what the module method receives as its second argument.
   */
  private final Provider<QuadeLinMapper> locationMapperProvider;

  public StorageModule_ProvideQuadeLinStorage$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<QuadeLinMapper> locationMapperProvider) {
    this.module = module;
    this.promotionDatabaseProvider = promotionDatabaseProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public QuadeLinLocalDataStore get() {
    return provideQuadeLinStorage$travelMainRoadmap_release(module, promotionDatabaseProvider.get(), locationMapperProvider.get());
  }

  public static StorageModule_ProvideQuadeLinStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<QuadeLinMapper> locationMapperProvider) {
    // create and the constructor take the same three arguments in the same order and do the same
    // thing.
    return new StorageModule_ProvideQuadeLinStorage$travelMainRoadmap_releaseFactory(module, promotionDatabaseProvider, locationMapperProvider);
  }

  public static QuadeLinLocalDataStore provideQuadeLinStorage$travelMainRoadmap_release(
      StorageModule instance, PromotionDatabase promotionDatabase,
      QuadeLinMapper locationMapper) {
    QuadeLinLocalDataStore store = instance.provideQuadeLinStorage$travelMainRoadmap_release(promotionDatabase, locationMapper);
    c.c(store);
    return store;
  }
}
