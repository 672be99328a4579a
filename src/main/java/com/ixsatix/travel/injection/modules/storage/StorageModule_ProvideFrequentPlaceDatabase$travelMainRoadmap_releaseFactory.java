/*
 * Creates a PlaceDatabase from a Context by calling StorageModule's frequent-place database
 * method, passes it through c.c and returns it. A Context is fetched and the module is called
 * again on every get().
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.place.PlaceDatabase;

import app.util.c;

import javax.inject.Provider;

/**
 * Declared against the raw Provider type, so only callers that know this class see the
 * PlaceDatabase return of get(). Other callers see Object.
 */
public final class StorageModule_ProvideFrequentPlaceDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideFrequentPlaceDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceDatabase get() {
    return provideFrequentPlaceDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideFrequentPlaceDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideFrequentPlaceDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static PlaceDatabase provideFrequentPlaceDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    PlaceDatabase database = instance.provideFrequentPlaceDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
