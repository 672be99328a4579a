/*
 * Supplies a UserPreferencesDatabase. On each get() it hands a Context from the injected provider
 * to StorageModule and returns the result once checkNotNullFromProvides has been called on it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideUserPreferencesDatabase$travelMainRoadmap_releaseFactory implements Provider<UserPreferencesDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserPreferencesDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesDatabase get() {
    // No instance is cached here; each call goes back to the Context provider and the module.
    return provideUserPreferencesDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideUserPreferencesDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    // Only stores the two references; neither is called or checked until get().
    return new StorageModule_ProvideUserPreferencesDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static UserPreferencesDatabase provideUserPreferencesDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    // A null module reaches this line and fails with a NullPointerException.
    UserPreferencesDatabase database = instance.provideUserPreferencesDatabase$travelMainRoadmap_release(context);
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
