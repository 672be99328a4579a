/*
 * Builds a UserPreferencesLocalRepository from a UserPreferencesDatabase and a
 * UserPreferencesMapper, each obtained from a provider, by delegating to StorageModule. get()
 * resolves both dependencies on every call and forwards them to the static method. Code that
 * already holds the database and mapper can call that method directly. The module's result goes
 * through checkNotNullFromProvides and is returned as is.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository;
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;
import com.ixsatix.travel.storage.mapper.UserPreferencesMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideUserPreferencesLocalRepository$travelMainRoadmap_releaseFactory implements Provider<UserPreferencesLocalRepository> {
  private final StorageModule module;

  /**
   * Its Provider<UserPreferencesDatabase> type matches what the database factory in this package
   * implements, so that factory can be passed here.
   */
  private final Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider;

  private final Provider<UserPreferencesMapper> userPreferencesMapperProvider;

  public StorageModule_ProvideUserPreferencesLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider,
      Provider<UserPreferencesMapper> userPreferencesMapperProvider) {
    this.module = module;
    this.userPreferencesDatabaseProvider = userPreferencesDatabaseProvider;
    this.userPreferencesMapperProvider = userPreferencesMapperProvider;
  }

  @Override
  public UserPreferencesLocalRepository get() {
    // The database is fetched before the mapper because Java evaluates arguments left to right.
    return provideUserPreferencesLocalRepository$travelMainRoadmap_release(module, userPreferencesDatabaseProvider.get(), userPreferencesMapperProvider.get());
  }

  public static StorageModule_ProvideUserPreferencesLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider,
      Provider<UserPreferencesMapper> userPreferencesMapperProvider) {
    // No dependency is resolved here; the providers are only stored.
    return new StorageModule_ProvideUserPreferencesLocalRepository$travelMainRoadmap_releaseFactory(module, userPreferencesDatabaseProvider, userPreferencesMapperProvider);
  }

  public static UserPreferencesLocalRepository provideUserPreferencesLocalRepository$travelMainRoadmap_release(
      StorageModule instance, UserPreferencesDatabase userPreferencesDatabase,
      UserPreferencesMapper userPreferencesMapper) {
    // The module call takes the database first, then the mapper.
    UserPreferencesLocalRepository repository = instance.provideUserPreferencesLocalRepository$travelMainRoadmap_release(userPreferencesDatabase, userPreferencesMapper);
    MiscUtilsKt.checkNotNullFromProvides(repository);
    return repository;
  }
}
