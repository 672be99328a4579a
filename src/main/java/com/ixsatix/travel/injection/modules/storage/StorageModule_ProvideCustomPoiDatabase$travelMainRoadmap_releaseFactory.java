/*
 * Builds a CustomPlaceDatabase on each get() call. It pulls a Context from contextProvider, asks
 * StorageModule to build the database from it, passes the result to c.c and returns it. No result
 * is kept here, so every call reaches the module again.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase;

import app.util.c;

import javax.inject.Provider;

/**
 * This class implements the raw Provider type, so get() narrows Object get(). Callers that hold it
 * as a plain Provider get an Object back.
 */
public final class StorageModule_ProvideCustomPoiDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideCustomPoiDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomPlaceDatabase get() {
    // The Context is requested from contextProvider on every call. The constructor does not check
    // for null, so a null contextProvider fails here with NullPointerException.
    return provideCustomPoiDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideCustomPoiDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideCustomPoiDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static CustomPlaceDatabase provideCustomPoiDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    CustomPlaceDatabase database = instance.provideCustomPoiDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
