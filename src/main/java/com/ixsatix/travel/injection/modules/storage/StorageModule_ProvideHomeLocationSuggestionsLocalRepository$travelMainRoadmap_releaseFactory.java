/*
 * Produces a HomeLocationSuggestionsLocalRepository. It takes a HomeLocationSuggestionsDatabase
 * and a HomeLocationSuggestionMapper from their providers, passes both to StorageModule and runs
 * the repository through c.c. Nothing is cached, so each get() fetches both dependencies and calls
 * the module again. With the database factory in this package as the first provider, one get()
 * here triggers a Context fetch and a database build before the mapper is asked for.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository;
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider;

  private final Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider;

  public StorageModule_ProvideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider,
      Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider) {
    this.module = module;
    this.homeLocationSuggestionsDatabaseProvider = homeLocationSuggestionsDatabaseProvider;
    this.homeLocationSuggestionsMapperProvider = homeLocationSuggestionsMapperProvider;
  }

  @Override
  public HomeLocationSuggestionsLocalRepository get() {
    // The module method takes the database first and the mapper second, and Java evaluates them in
    // that order. An exception from the database provider therefore stops the call before the
    // mapper provider runs.
    return provideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_release(module, homeLocationSuggestionsDatabaseProvider.get(), homeLocationSuggestionsMapperProvider.get());
  }

  public static StorageModule_ProvideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider,
      Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider) {
    return new StorageModule_ProvideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_releaseFactory(module, homeLocationSuggestionsDatabaseProvider, homeLocationSuggestionsMapperProvider);
  }

  /**
   * Static entry for callers that already hold the database and mapper. A null instance throws
   * NullPointerException at the module call, before c.c is reached.
   */
  public static HomeLocationSuggestionsLocalRepository provideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_release(
      StorageModule instance, HomeLocationSuggestionsDatabase homeLocationSuggestionsDatabase,
      HomeLocationSuggestionMapper homeLocationSuggestionsMapper) {
    HomeLocationSuggestionsLocalRepository repository = instance.provideHomeLocationSuggestionsLocalRepository$travelMainRoadmap_release(homeLocationSuggestionsDatabase, homeLocationSuggestionsMapper);
    c.c(repository);
    return repository;
  }
}
