/*
 * Supplies a TransportDatabase for injection. Each get() takes a Context from the injected
 * provider, asks StorageModule to build the database and returns it after
 * checkNotNullFromProvides.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.transport.TransportDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideTransportDatabase$travelMainRoadmap_releaseFactory implements Provider<TransportDatabase> {
  private final StorageModule module;

  /**
   * Read on every get() rather than once in the constructor, so the Context used is whatever that
   * provider yields at call time.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideTransportDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransportDatabase get() {
    return provideTransportDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideTransportDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    // Identical to calling the constructor; module and contextProvider are not validated at
    // creation.
    return new StorageModule_ProvideTransportDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static TransportDatabase provideTransportDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    TransportDatabase database = instance.provideTransportDatabase$travelMainRoadmap_release(context);
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
