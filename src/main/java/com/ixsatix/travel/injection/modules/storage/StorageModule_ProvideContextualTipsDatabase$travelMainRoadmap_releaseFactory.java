/*
 * Hands out a ContextualTipDatabase that the StorageModule builds from an Android Context, through
 * the javax.inject Provider interface. StorageModule_ProvideContextualTipsStorage in this package
 * takes a Provider<ContextualTipDatabase>, a slot this class's type fits.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideContextualTipsDatabase$travelMainRoadmap_releaseFactory
    implements Provider<ContextualTipDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideContextualTipsDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextualTipDatabase get() {
    // No database is held here: each call fetches a Context and asks the module again, so sharing
    // one instance depends on the module, not on this class.
    return provideContextualTipsDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideContextualTipsDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideContextualTipsDatabase$travelMainRoadmap_releaseFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link StorageModule#provideContextualTipsDatabase$travelMainRoadmap_release(Context)}.
   */
  public static ContextualTipDatabase provideContextualTipsDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    ContextualTipDatabase database =
        instance.provideContextualTipsDatabase$travelMainRoadmap_release(context);
    // The database passes through c.c before it is returned.
    c.c(database);
    return database;
  }
}
