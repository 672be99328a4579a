/*
 * Produces a ProfileDatabase by taking a Context from its provider and handing it to the
 * StorageModule's profile database method. The static provide method makes the module call, passes
 * the result to c.c and returns it, while get() only supplies the current context. No database is
 * cached, so each get() call reaches the module again.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.profile.ProfileDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideProfileDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideProfileDatabase$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileDatabase get() {
    return provideProfileDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideProfileDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    // Equivalent to calling the constructor; both only store the module and the context provider.
    return new StorageModule_ProvideProfileDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static ProfileDatabase provideProfileDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    ProfileDatabase database = instance.provideProfileDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
