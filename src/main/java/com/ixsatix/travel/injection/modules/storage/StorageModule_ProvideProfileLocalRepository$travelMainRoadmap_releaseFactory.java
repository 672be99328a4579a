/*
 * Builds a ProfileLocalRepository from three inputs, a ProfileDatabase, a HomeLocationMapper and a
 * HomeLocationSuggestionMapper, each drawn from its own provider. get() resolves all three and
 * hands them to the static provide method. That method forwards them in the same order to the
 * StorageModule, passes the repository to c.c and returns it. The database parameter has the type
 * the profile database factory returns, so that factory's provider can serve as
 * profileDatabaseProvider.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.profile.ProfileLocalRepository;
import com.ixsatix.travel.storage.db.profile.ProfileDatabase;
import com.ixsatix.travel.storage.mapper.HomeLocationMapper;
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideProfileLocalRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<ProfileDatabase> profileDatabaseProvider;

  private final Provider<HomeLocationMapper> homeLocationMapperProvider;

  /**
   * Third dependency: the constructor, create and the static method all take the database first,
   * then the home location mapper, then this suggestion mapper.
   */
  private final Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider;

  public StorageModule_ProvideProfileLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<ProfileDatabase> profileDatabaseProvider,
      Provider<HomeLocationMapper> homeLocationMapperProvider,
      Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider) {
    this.module = module;
    this.profileDatabaseProvider = profileDatabaseProvider;
    this.homeLocationMapperProvider = homeLocationMapperProvider;
    this.homeLocationSuggestionsMapperProvider = homeLocationSuggestionsMapperProvider;
  }

  @Override
  public ProfileLocalRepository get() {
    // All three providers are asked on each call, left to right, so no input is reused from an
    // earlier get().
    return provideProfileLocalRepository$travelMainRoadmap_release(module, profileDatabaseProvider.get(), homeLocationMapperProvider.get(), homeLocationSuggestionsMapperProvider.get());
  }

  public static StorageModule_ProvideProfileLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<ProfileDatabase> profileDatabaseProvider,
      Provider<HomeLocationMapper> homeLocationMapperProvider,
      Provider<HomeLocationSuggestionMapper> homeLocationSuggestionsMapperProvider) {
    return new StorageModule_ProvideProfileLocalRepository$travelMainRoadmap_releaseFactory(module, profileDatabaseProvider, homeLocationMapperProvider, homeLocationSuggestionsMapperProvider);
  }

  public static ProfileLocalRepository provideProfileLocalRepository$travelMainRoadmap_release(
      StorageModule instance, ProfileDatabase profileDatabase,
      HomeLocationMapper homeLocationMapper,
      HomeLocationSuggestionMapper homeLocationSuggestionsMapper) {
    ProfileLocalRepository repository = instance.provideProfileLocalRepository$travelMainRoadmap_release(profileDatabase, homeLocationMapper, homeLocationSuggestionsMapper);
    c.c(repository);
    return repository;
  }
}
