/*
 * Yields a SuggestionsDatabase by passing the Context from contextProvider to the StorageModule's
 * suggestion database method. get() handles only the context lookup. The static provide method
 * performs the module call, passes the database to c.c and returns the same reference.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideSuggestionDatabase$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSuggestionDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsDatabase get() {
    // The context is requested again on each call, and a new module call follows, since this class
    // stores no database.
    return provideSuggestionDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideSuggestionDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideSuggestionDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static SuggestionsDatabase provideSuggestionDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    SuggestionsDatabase database = instance.provideSuggestionDatabase$travelMainRoadmap_release(context);
    c.c(database);
    return database;
  }
}
