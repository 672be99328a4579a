/*
 * Builds a MenuLinkLocalDataStore from a MenuLinkDatabase and a MenuLinkMapper by way of
 * StorageModule. The two providers are stored unresolved. Each get() resolves the database, then
 * the mapper, and passes both to the static provide method, which null-checks the module's store
 * before returning it. Its database parameter has the same type that the MenuLinkDatabase factory
 * yields.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore;
import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase;
import com.ixsatix.travel.storage.mapper.MenuLinkMapper;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the
 * {@link com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore
 * MenuLinkLocalDataStore} built by {@link StorageModule}.
 */
public final class StorageModule_ProvideMenuLinkStorage$travelMainRoadmap_releaseFactory implements Provider<MenuLinkLocalDataStore> {
  private final StorageModule module;

  /**
   * Unlike the other factories here, this field is named just databaseProvider; its type
   * MenuLinkDatabase is what identifies it.
   */
  private final Provider<MenuLinkDatabase> databaseProvider;

  private final Provider<MenuLinkMapper> mapperProvider;

  public StorageModule_ProvideMenuLinkStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<MenuLinkDatabase> databaseProvider, Provider<MenuLinkMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuLinkLocalDataStore get() {
    // Arguments evaluate left to right, so the database is resolved before the mapper; a throw
    // from the database provider skips the mapper and the module call.
    return provideMenuLinkStorage$travelMainRoadmap_release(module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideMenuLinkStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<MenuLinkDatabase> databaseProvider,
      Provider<MenuLinkMapper> mapperProvider) {
    return new StorageModule_ProvideMenuLinkStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, mapperProvider);
  }

  public static MenuLinkLocalDataStore provideMenuLinkStorage$travelMainRoadmap_release(
      StorageModule instance, MenuLinkDatabase database, MenuLinkMapper mapper) {
    // The module receives the database and mapper in that order, and the two have different types,
    // so the compiler rejects a swapped pair.
    MenuLinkLocalDataStore store = instance.provideMenuLinkStorage$travelMainRoadmap_release(database, mapper);
    NullChecks.checkNotNull(store);
    return store;
  }
}
