/*
 * Yields a PromotionDatabase by passing the Context from contextProvider to the StorageModule's
 * promotion database method. The static provide method performs that call, passes the database to
 * c.c and returns the same reference. get() adds only the context lookup, and repeats it on every
 * call because this class caches nothing.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePromotionDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePromotionDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromotionDatabase get() {
    // The promotion storage and QuadeLin storage factories both accept a PromotionDatabase, so a
    // provider built from this class fits either of them.
    return providePromotionDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvidePromotionDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidePromotionDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static PromotionDatabase providePromotionDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    PromotionDatabase database = instance.providePromotionDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
