/*
 * Builds a SurveyLocalDataStore from a SurveyDatabase and a SurveyMapper supplied by two
 * providers. It delegates construction to StorageModule and passes the result through
 * checkNotNullFromProvides. get() is the path used through the Provider interface; the static
 * method serves callers that already hold the database and mapper.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore;
import com.ixsatix.travel.storage.db.survey.SurveyDatabase;
import com.ixsatix.travel.storage.mapper.SurveyMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideSurveyStorage$travelMainRoadmap_releaseFactory implements Provider<SurveyLocalDataStore> {
  private final StorageModule module;

  private final Provider<SurveyDatabase> databaseProvider;

  private final Provider<SurveyMapper> mapperProvider;

  public StorageModule_ProvideSurveyStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<SurveyDatabase> databaseProvider, Provider<SurveyMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SurveyLocalDataStore get() {
    // Both providers are queried on every call, database first, so this factory holds no database
    // or mapper instance between calls.
    return provideSurveyStorage$travelMainRoadmap_release(module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideSurveyStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<SurveyDatabase> databaseProvider,
      Provider<SurveyMapper> mapperProvider) {
    return new StorageModule_ProvideSurveyStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, mapperProvider);
  }

  public static SurveyLocalDataStore provideSurveyStorage$travelMainRoadmap_release(StorageModule instance,
      SurveyDatabase database, SurveyMapper mapper) {
    SurveyLocalDataStore store = instance.provideSurveyStorage$travelMainRoadmap_release(database, mapper);
    // Returns the module's reference unchanged after the check.
    MiscUtilsKt.checkNotNullFromProvides(store);
    return store;
  }
}
