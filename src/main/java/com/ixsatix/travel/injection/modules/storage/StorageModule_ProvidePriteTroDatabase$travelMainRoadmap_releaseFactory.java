/*
 * Supplies a ZenroVioDatabase on demand. It hands a Context from an injected provider to the
 * StorageModule method of the same name, passes the result through checkNotNullFromProvides and
 * returns it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * Provider of ZenroVioDatabase, a different type from the SuggestionsDatabase used for
 * SuggestionLocalDatastore. Each get() calls the module with the current Context.
 */
public final class StorageModule_ProvidePriteTroDatabase$travelMainRoadmap_releaseFactory implements Provider<ZenroVioDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePriteTroDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZenroVioDatabase get() {
    // Nothing is stored between calls, so whether callers share one database depends on the
    // module, not on this class.
    return providePriteTroDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvidePriteTroDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidePriteTroDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static ZenroVioDatabase providePriteTroDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    ZenroVioDatabase database = instance.providePriteTroDatabase$travelMainRoadmap_release(context);
    // This call cannot swap in another value, since the local reference is what gets returned.
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
