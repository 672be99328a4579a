/*
 * Creates an IdLocalDatastore directly from a Context, with no database or mapper in between.
 * get() pulls a Context, StorageModule builds the datastore, and the result is passed through c.c
 * before being returned.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.ids.IdLocalDatastore;

import app.util.c;

import javax.inject.Provider;

/**
 * Because this class implements the raw Provider, a caller typed as Provider sees get() return
 * Object and must cast to IdLocalDatastore.
 */
public final class StorageModule_ProvideIdStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideIdStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdLocalDatastore get() {
    return provideIdStorage$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideIdStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideIdStorage$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static IdLocalDatastore provideIdStorage$travelMainRoadmap_release(StorageModule instance,
      Context context) {
    IdLocalDatastore datastore = instance.provideIdStorage$travelMainRoadmap_release(context);
    c.c(datastore);
    return datastore;
  }
}
