/*
 * Supplies a UserDatabase. Each get() takes a Context from the injected provider, lets
 * StorageModule build the database and returns it after checkNotNullFromProvides.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.user.UserDatabase;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideUserDatabase$travelMainRoadmap_releaseFactory implements Provider<UserDatabase> {
  private final StorageModule module;

  /**
   * A provider is held rather than a Context, so the Context is looked up at each get() and never
   * stored in this factory.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatabase get() {
    return provideUserDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideUserDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideUserDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static UserDatabase provideUserDatabase$travelMainRoadmap_release(StorageModule instance,
      Context context) {
    UserDatabase database = instance.provideUserDatabase$travelMainRoadmap_release(context);
    // The check receives the module's result, and the same reference is returned.
    MiscUtilsKt.checkNotNullFromProvides(database);
    return database;
  }
}
