/*
 * Supplies a ContextualTipsLocalDataStore that the StorageModule builds from a
 * ContextualTipDatabase and a ContextualTipMapper. The database type is what
 * StorageModule_ProvideContextualTipsDatabase in this package yields from a Context. get() pulls
 * one of each from the two providers and hands them to the static method, which asks the module
 * for the store and passes it through c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore;
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;
import com.ixsatix.travel.storage.mapper.ContextualTipMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideContextualTipsStorage$travelMainRoadmap_releaseFactory
    implements Provider<ContextualTipsLocalDataStore> {
  private final StorageModule module;

  private final Provider<ContextualTipDatabase> databaseProvider;

  private final Provider<ContextualTipMapper> mapperProvider;

  public StorageModule_ProvideContextualTipsStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<ContextualTipDatabase> databaseProvider,
      Provider<ContextualTipMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContextualTipsLocalDataStore get() {
    // The database provider is asked before the mapper provider, by left-to-right argument
    // evaluation; if it throws, the mapper is never fetched.
    return provideContextualTipsStorage$travelMainRoadmap_release(
        module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideContextualTipsStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<ContextualTipDatabase> databaseProvider,
      Provider<ContextualTipMapper> mapperProvider) {
    // create only forwards to the public constructor, so each call yields a new factory holding
    // the module and providers it was given.
    return new StorageModule_ProvideContextualTipsStorage$travelMainRoadmap_releaseFactory(
        module, databaseProvider, mapperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideContextualTipsStorage$travelMainRoadmap_release(ContextualTipDatabase, ContextualTipMapper)}.
   */
  public static ContextualTipsLocalDataStore provideContextualTipsStorage$travelMainRoadmap_release(
      StorageModule instance,
      ContextualTipDatabase database,
      ContextualTipMapper contextualTipMapper) {
    ContextualTipsLocalDataStore store = instance.provideContextualTipsStorage$travelMainRoadmap_release(
        database, contextualTipMapper);
    c.c(store);
    return store;
  }
}
