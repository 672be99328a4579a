/*
 * Yields a SyneTorDatabase by passing a Context to the StorageModule method of the same name and
 * null-checking what comes back. The method name speaks of loyalty program memberships, but the
 * value is typed SyneTorDatabase, the same type the local store, SyneTor repository and membership
 * repository factories take as input.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the
 * {@link com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
 * SyneTorDatabase} built by {@link StorageModule}.
 */
public final class StorageModule_ProvideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_releaseFactory implements Provider<SyneTorDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyneTorDatabase get() {
    // The context provider is asked again on every call, and nothing is cached here, so each get()
    // asks the module for a database again.
    return provideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static SyneTorDatabase provideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    SyneTorDatabase database = instance.provideLoyaltyProgramMembershipsDatabase$travelMainRoadmap_release(context);
    // The local variable, not the check's result, is what gets returned.
    NullChecks.checkNotNull(database);
    return database;
  }
}
