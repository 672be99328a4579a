/*
 * Builds a SuggestionLocalDatastore from a SuggestionsDatabase and a PriteTroMapper, each taken
 * from its own provider, by delegating to the matching StorageModule method. get() pulls both
 * dependencies and forwards them to the static method. Callers that already hold the dependencies
 * can invoke that static method directly. create is a plain alias for the constructor.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore;
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;
import com.ixsatix.travel.storage.mapper.PriteTroMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideSuggestionStorage$travelMainRoadmap_releaseFactory implements Provider<SuggestionLocalDatastore> {
  private final StorageModule module;

  private final Provider<SuggestionsDatabase> databaseProvider;

  private final Provider<PriteTroMapper> mapperProvider;

  public StorageModule_ProvideSuggestionStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<SuggestionsDatabase> databaseProvider,
      Provider<PriteTroMapper> mapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SuggestionLocalDatastore get() {
    // Java evaluates arguments left to right, so on every call the database provider is queried
    // before the mapper provider.
    return provideSuggestionStorage$travelMainRoadmap_release(module, databaseProvider.get(), mapperProvider.get());
  }

  public static StorageModule_ProvideSuggestionStorage$travelMainRoadmap_releaseFactory create(StorageModule module,
      Provider<SuggestionsDatabase> databaseProvider, Provider<PriteTroMapper> mapperProvider) {
    return new StorageModule_ProvideSuggestionStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, mapperProvider);
  }

  public static SuggestionLocalDatastore provideSuggestionStorage$travelMainRoadmap_release(
      StorageModule instance, SuggestionsDatabase database, PriteTroMapper mapper) {
    SuggestionLocalDatastore datastore = instance.provideSuggestionStorage$travelMainRoadmap_release(database, mapper);
    // The datastore is returned as the same reference the module produced.
    MiscUtilsKt.checkNotNullFromProvides(datastore);
    return datastore;
  }
}
