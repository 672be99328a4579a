/*
 * Creates the analytics database from a Context on each get() call. It delegates to StorageModule,
 * runs the result through c.c and returns it. The class stores nothing besides its two constructor
 * arguments.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideEmburseAnalyticsDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideEmburseAnalyticsDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmburseAnalyticsDatabase get() {
    return provideEmburseAnalyticsDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  /**
   * Static equivalent of the constructor. Like the constructor, it accepts the module and provider
   * without checking them, so a null only shows up when get() runs.
   */
  public static StorageModule_ProvideEmburseAnalyticsDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideEmburseAnalyticsDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static EmburseAnalyticsDatabase provideEmburseAnalyticsDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    EmburseAnalyticsDatabase database = instance.provideEmburseAnalyticsDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
