/*
 * Supplies a TripsDatabase. On each get() it passes a Context from the injected provider to
 * StorageModule, then returns the module's result once checkNotNullFromProvides has seen it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.trips.TripsDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideTripsDatabase$travelMainRoadmap_releaseFactory implements Provider<TripsDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideTripsDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TripsDatabase get() {
    // This factory keeps no instance, so two get() calls make two module calls; any sharing must
    // come from the module itself.
    return provideTripsDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideTripsDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideTripsDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  /**
   * Public so the same build-and-check step can run without a Provider, given a module and a
   * Context.
   */
  public static TripsDatabase provideTripsDatabase$travelMainRoadmap_release(StorageModule instance,
      Context context) {
    TripsDatabase database = instance.provideTripsDatabase$travelMainRoadmap_release(context);
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
