/*
 * Supplies a SurveyDatabase. On each get() it calls the StorageModule with a Context drawn from
 * the injected provider, checks the result with checkNotNullFromProvides and returns it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.survey.SurveyDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideSurveyDatabase$travelMainRoadmap_releaseFactory implements Provider<SurveyDatabase> {
  private final StorageModule module;

  /**
   * Queried once per get(); a null provider passed to the constructor only fails there, as a
   * NullPointerException.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSurveyDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurveyDatabase get() {
    return provideSurveyDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideSurveyDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideSurveyDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static SurveyDatabase provideSurveyDatabase$travelMainRoadmap_release(StorageModule instance,
      Context context) {
    // A null module passed in fails here with a NullPointerException before any check runs.
    SurveyDatabase database = instance.provideSurveyDatabase$travelMainRoadmap_release(context);
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
