/*
 * Hands out a CurrencyDatabase that the StorageModule builds from an Android Context, through the
 * javax.inject Provider interface. StorageModule_ProvideCurrencyStorage in this package takes a
 * Provider<CurrencyDatabase>, a slot this class's type fits.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCurrencyDatabase$travelMainRoadmap_releaseFactory
    implements Provider<CurrencyDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideCurrencyDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyDatabase get() {
    // Each call fetches a Context and asks the module again; the database is not held here, so
    // whether callers share one is up to the module.
    return provideCurrencyDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideCurrencyDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideCurrencyDatabase$travelMainRoadmap_releaseFactory(
        module, contextProvider);
  }

  /** Proxies {@link StorageModule#provideCurrencyDatabase$travelMainRoadmap_release(Context)}. */
  public static CurrencyDatabase provideCurrencyDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    CurrencyDatabase database = instance.provideCurrencyDatabase$travelMainRoadmap_release(context);
    // The database passes through c.c before it is returned.
    c.c(database);
    return database;
  }
}
