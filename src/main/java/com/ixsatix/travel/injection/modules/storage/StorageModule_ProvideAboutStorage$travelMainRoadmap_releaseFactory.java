/*
 * Supplies an AboutLocalDataStore through the javax.inject Provider contract by having the held
 * StorageModule build one from a PreferencesHelper. get() takes a helper from its provider and
 * passes it, with the module, to the static method. Code that already holds both objects can also
 * call that static method directly.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.about.AboutLocalDataStore;
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideAboutStorage$travelMainRoadmap_releaseFactory implements Provider<AboutLocalDataStore> {
  private final StorageModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public StorageModule_ProvideAboutStorage$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AboutLocalDataStore get() {
    // Nothing is cached, so each call asks the helper provider again and asks the module again;
    // whether the same store comes back is up to the module.
    return provideAboutStorage$travelMainRoadmap_release(module, preferencesHelperProvider.get());
  }

  public static StorageModule_ProvideAboutStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new StorageModule_ProvideAboutStorage$travelMainRoadmap_releaseFactory(
        module, preferencesHelperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideAboutStorage$travelMainRoadmap_release(PreferencesHelper)}.
   */
  public static AboutLocalDataStore provideAboutStorage$travelMainRoadmap_release(
      StorageModule instance, PreferencesHelper preferencesHelper) {
    AboutLocalDataStore store = instance.provideAboutStorage$travelMainRoadmap_release(preferencesHelper);
    // The store goes through c.c before it is returned.
    c.c(store);
    return store;
  }
}
