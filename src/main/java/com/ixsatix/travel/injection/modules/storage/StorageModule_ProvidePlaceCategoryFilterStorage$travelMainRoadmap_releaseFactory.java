/*
 * Supplies a PlaceCategoryLocalDataStore by asking its two providers for a
 * PlaceCategoryFilterDatabase and a PlaceCategoryMapper and handing both to the StorageModule. The
 * instance path, get(), only resolves the dependencies. The static provide method holds the actual
 * call into the module, so code that already has a database and mapper can call it directly and
 * skip the providers. Nothing is stored between calls, so whether two results share state depends
 * on the providers and the module.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.place.PlaceCategoryLocalDataStore;
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;
import com.ixsatix.travel.storage.mapper.PlaceCategoryMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePlaceCategoryFilterStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider;

  private final Provider<PlaceCategoryMapper> placeCategoryMapperProvider;

  public StorageModule_ProvidePlaceCategoryFilterStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider,
      Provider<PlaceCategoryMapper> placeCategoryMapperProvider) {
    this.module = module;
    this.placeCategoryFilterDatabaseProvider = placeCategoryFilterDatabaseProvider;
    this.placeCategoryMapperProvider = placeCategoryMapperProvider;
  }

  @Override
  public PlaceCategoryLocalDataStore get() {
    // Both providers are queried again on each call, database first, so a change in what they
    // return is picked up on the next get().
    return providePlaceCategoryFilterStorage$travelMainRoadmap_release(module, placeCategoryFilterDatabaseProvider.get(), placeCategoryMapperProvider.get());
  }

  public static StorageModule_ProvidePlaceCategoryFilterStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider,
      Provider<PlaceCategoryMapper> placeCategoryMapperProvider) {
    return new StorageModule_ProvidePlaceCategoryFilterStorage$travelMainRoadmap_releaseFactory(module, placeCategoryFilterDatabaseProvider, placeCategoryMapperProvider);
  }

  public static PlaceCategoryLocalDataStore providePlaceCategoryFilterStorage$travelMainRoadmap_release(
      StorageModule instance, PlaceCategoryFilterDatabase placeCategoryFilterDatabase,
      PlaceCategoryMapper placeCategoryMapper) {
    PlaceCategoryLocalDataStore store = instance.providePlaceCategoryFilterStorage$travelMainRoadmap_release(placeCategoryFilterDatabase, placeCategoryMapper);
    // Any return value of c.c is ignored, so the reference returned below is exactly the one the
    // module produced.
    c.c(store);
    return store;
  }
}
