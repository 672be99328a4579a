/*
 * Yields a MenuLinkDatabase by passing a Context to the StorageModule method of the same name and
 * null-checking the result. get() resolves the context each time it is called; the static method
 * can be used directly with a context already in hand.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the {@link com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase MenuLinkDatabase}
 * built by {@link StorageModule}.
 */
public final class StorageModule_ProvideMenuLinkDatabase$travelMainRoadmap_releaseFactory implements Provider<MenuLinkDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideMenuLinkDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuLinkDatabase get() {
    // Every call asks the context provider and the module again; this factory keeps no instance of
    // its own.
    return provideMenuLinkDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideMenuLinkDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideMenuLinkDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static MenuLinkDatabase provideMenuLinkDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    MenuLinkDatabase database = instance.provideMenuLinkDatabase$travelMainRoadmap_release(context);
    // The same reference held in database is returned after the check.
    NullChecks.checkNotNull(database);
    return database;
  }
}
