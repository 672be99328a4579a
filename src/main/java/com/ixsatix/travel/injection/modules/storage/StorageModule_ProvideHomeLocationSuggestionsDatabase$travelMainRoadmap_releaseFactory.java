/*
 * Supplies a HomeLocationSuggestionsDatabase by fetching a Context, letting StorageModule build
 * the database from it, and passing the result through c.c before returning it. The
 * HomeLocationSuggestionsLocalRepository factory in this package takes a Provider of this type, so
 * an instance of this class can feed it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideHomeLocationSuggestionsDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideHomeLocationSuggestionsDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeLocationSuggestionsDatabase get() {
    return provideHomeLocationSuggestionsDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Neither argument is checked, so a null module or
   * provider only surfaces as NullPointerException once get() is called.
   */
  public static StorageModule_ProvideHomeLocationSuggestionsDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideHomeLocationSuggestionsDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static HomeLocationSuggestionsDatabase provideHomeLocationSuggestionsDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    HomeLocationSuggestionsDatabase database = instance.provideHomeLocationSuggestionsDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
