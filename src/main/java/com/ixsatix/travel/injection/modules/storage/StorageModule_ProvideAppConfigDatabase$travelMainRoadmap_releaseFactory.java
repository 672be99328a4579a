/*
 * Hands out an AppConfigDatabase that the StorageModule makes from an Android Context, behind the
 * javax.inject Provider interface. StorageModule_ProvideAppConfigStorage in this package takes a
 * Provider<AppConfigDatabase>, a slot this class's type fits.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideAppConfigDatabase$travelMainRoadmap_releaseFactory
    implements Provider<AppConfigDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideAppConfigDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigDatabase get() {
    // The Context is fetched on every call and the database is not kept here, so whether callers
    // share one database is decided by the module, not by this class.
    return provideAppConfigDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideAppConfigDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideAppConfigDatabase$travelMainRoadmap_releaseFactory(
        module, contextProvider);
  }

  /** Proxies {@link StorageModule#provideAppConfigDatabase$travelMainRoadmap_release(Context)}. */
  public static AppConfigDatabase provideAppConfigDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    AppConfigDatabase database = instance.provideAppConfigDatabase$travelMainRoadmap_release(context);
    // The database passes through c.c before it is returned.
    c.c(database);
    return database;
  }
}
