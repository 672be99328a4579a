/*
 * Returns a GenericDatabase that StorageModule builds from a Context taken from contextProvider at
 * call time, after passing it through c.c. The steps live in the static method, so get() and
 * direct callers share them.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.GenericDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideGenericDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  /**
   * Consulted on every get() and never cached, so the Context is whatever the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideGenericDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericDatabase get() {
    return provideGenericDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideGenericDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideGenericDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static GenericDatabase provideGenericDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    GenericDatabase database = instance.provideGenericDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
