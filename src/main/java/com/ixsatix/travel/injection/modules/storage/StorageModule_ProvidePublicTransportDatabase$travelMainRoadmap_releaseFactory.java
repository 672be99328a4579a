/*
 * Creates a PublicTransportDatabase by giving the Context from contextProvider to the
 * StorageModule's public transport database method. get() only fetches the context and delegates.
 * The static provide method makes the module call, passes the database to c.c and returns the same
 * reference.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvidePublicTransportDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePublicTransportDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicTransportDatabase get() {
    return providePublicTransportDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvidePublicTransportDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidePublicTransportDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a module and a context can call this method directly, skipping both
   * the factory instance and its provider.
   */
  public static PublicTransportDatabase providePublicTransportDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    PublicTransportDatabase database = instance.providePublicTransportDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
