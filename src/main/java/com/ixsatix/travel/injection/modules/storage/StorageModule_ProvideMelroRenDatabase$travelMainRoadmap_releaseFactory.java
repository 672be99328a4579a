/*
 * Each get() fetches a Context, asks StorageModule for a MelroRenDatabase built from it, passes
 * the result through c.c and returns it without keeping a reference. The MelroRenLocalDataStore
 * factory in this package consumes a Provider of this type.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase;

import app.util.c;

import javax.inject.Provider;

/**
 * Provider for MelroRenDatabase, created by StorageModule from a Context. Because the type
 * is a raw Provider, the interface get() returns Object.
 */
public final class StorageModule_ProvideMelroRenDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideMelroRenDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelroRenDatabase get() {
    return provideMelroRenDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the module and provider unchecked, so a null
   * argument is only noticed on the first get().
   */
  public static StorageModule_ProvideMelroRenDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideMelroRenDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static MelroRenDatabase provideMelroRenDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    MelroRenDatabase database = instance.provideMelroRenDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
