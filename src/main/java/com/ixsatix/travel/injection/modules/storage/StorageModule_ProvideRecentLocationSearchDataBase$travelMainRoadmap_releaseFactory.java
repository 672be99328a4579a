/*
 * Produces a RecentLocationSearchesDataBase by taking a Context from contextProvider and handing
 * it to the StorageModule's recent location search database method. The static provide method
 * makes that call, passes the result to c.c and returns it unchanged. get() only adds the per-call
 * context lookup and keeps nothing between calls.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideRecentLocationSearchDataBase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideRecentLocationSearchDataBase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentLocationSearchesDataBase get() {
    // The result has the type that the recent location search data store factory takes as its
    // database input.
    return provideRecentLocationSearchDataBase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideRecentLocationSearchDataBase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideRecentLocationSearchDataBase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static RecentLocationSearchesDataBase provideRecentLocationSearchDataBase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    RecentLocationSearchesDataBase base = instance.provideRecentLocationSearchDataBase$travelMainRoadmap_release(context);
    c.c(base);
    return base;
  }
}
