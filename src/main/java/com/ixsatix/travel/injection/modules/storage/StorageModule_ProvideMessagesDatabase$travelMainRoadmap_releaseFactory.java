/*
 * Yields a MessagesDatabase by passing a Context to the StorageModule method of the same name and
 * null-checking the result. get() resolves the context on each call; the static method can also be
 * called directly with a context the caller already holds.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the {@link com.ixsatix.travel.storage.db.messages.MessagesDatabase MessagesDatabase}
 * built by {@link StorageModule}.
 */
public final class StorageModule_ProvideMessagesDatabase$travelMainRoadmap_releaseFactory implements Provider<MessagesDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideMessagesDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesDatabase get() {
    // This factory holds no instance, so each call repeats both the context lookup and the module
    // call.
    return provideMessagesDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideMessagesDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideMessagesDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static MessagesDatabase provideMessagesDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    MessagesDatabase database = instance.provideMessagesDatabase$travelMainRoadmap_release(context);
    // The checked reference itself is returned; the check's return value is not used.
    NullChecks.checkNotNull(database);
    return database;
  }
}
