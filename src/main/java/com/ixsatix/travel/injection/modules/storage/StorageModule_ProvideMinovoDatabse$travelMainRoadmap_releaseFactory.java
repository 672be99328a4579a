/*
 * Hands out an ActionableDatabase that the StorageModule builds from an Android Context, through
 * the javax.inject Provider interface. StorageModule_ProvideActionableStorage in this package
 * takes a Provider<ActionableDatabase>, a slot this class's type fits.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideMinovoDatabse$travelMainRoadmap_releaseFactory
    implements Provider<ActionableDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideMinovoDatabse$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionableDatabase get() {
    // Each call fetches a Context and asks the module again; no database is held here.
    return provideMinovoDatabse$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideMinovoDatabse$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideMinovoDatabse$travelMainRoadmap_releaseFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link StorageModule#provideMinovoDatabse$travelMainRoadmap_release(Context)}.
   */
  public static ActionableDatabase provideMinovoDatabse$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    ActionableDatabase database = instance.provideMinovoDatabse$travelMainRoadmap_release(context);
    // The database passes through c.c before it is returned, whether reached through get() or a
    // direct call.
    c.c(database);
    return database;
  }
}
