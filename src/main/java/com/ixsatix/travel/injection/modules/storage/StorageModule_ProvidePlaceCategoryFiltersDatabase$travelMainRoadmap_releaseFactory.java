/*
 * Resolves a PlaceCategoryFilterDatabase from an Android Context by passing the context taken from
 * contextProvider to the StorageModule's database method. get() fetches the context on each call
 * and delegates to the static provide method, which runs the module method, passes the database to
 * c.c and returns it unchanged.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePlaceCategoryFiltersDatabase$travelMainRoadmap_releaseFactory implements Provider {
  /**
   * The module instance is fixed at construction and reused for every call, so any state it keeps
   * is shared by all databases this factory yields.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePlaceCategoryFiltersDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceCategoryFilterDatabase get() {
    return providePlaceCategoryFiltersDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvidePlaceCategoryFiltersDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidePlaceCategoryFiltersDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static PlaceCategoryFilterDatabase providePlaceCategoryFiltersDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    PlaceCategoryFilterDatabase database = instance.providePlaceCategoryFiltersDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
