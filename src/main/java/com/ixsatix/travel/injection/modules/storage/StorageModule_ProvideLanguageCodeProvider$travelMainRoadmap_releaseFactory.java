/*
 * Supplies a LanguageCodeProvider, built by StorageModule from a Context fetched on each call,
 * after passing it through c.c. Apart from the type it returns, it works like the database
 * factories here: one dependency in, one module call, no caching.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import app.countries.LanguageCodeProvider;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideLanguageCodeProvider$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideLanguageCodeProvider$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageCodeProvider get() {
    return provideLanguageCodeProvider$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideLanguageCodeProvider$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideLanguageCodeProvider$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  /**
   * get() delegates here, so direct static calls and provider calls both run the module method and
   * then c.c, in that order.
   */
  public static LanguageCodeProvider provideLanguageCodeProvider$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    LanguageCodeProvider languageCodeProvider = instance.provideLanguageCodeProvider$travelMainRoadmap_release(context);
    c.c(languageCodeProvider);
    return languageCodeProvider;
  }
}
