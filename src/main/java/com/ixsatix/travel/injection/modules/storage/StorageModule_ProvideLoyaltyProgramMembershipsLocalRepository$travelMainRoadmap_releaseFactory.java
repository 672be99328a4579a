/*
 * Builds a LoyaltyProgramMembershipsLocalRepository from a SyneTorDatabase and a
 * LoyaltyProgramMembershipMapper by way of StorageModule. The constructor and create store the
 * module and two providers unresolved. Each get() resolves the database first and the mapper
 * second, hands both to the static provide method, and returns the module's repository after a
 * null check. The database it consumes has the same type as the one the LoyaltyProgramMemberships
 * database factory yields, so that factory can feed this one.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository;
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;
import com.ixsatix.travel.storage.mapper.LoyaltyProgramMembershipMapper;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the
 * {@link com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
 * LoyaltyProgramMembershipsLocalRepository} built by {@link StorageModule}.
 */
public final class StorageModule_ProvideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_releaseFactory implements Provider<LoyaltyProgramMembershipsLocalRepository> {
  private final StorageModule module;

  /**
   * It is typed SyneTorDatabase, not a memberships-specific database; both repository factories in
   * this package that take one use this same type.
   */
  private final Provider<SyneTorDatabase> syneTorDatabaseProvider;

  /**
   * The field name says Memberships (plural) while the type is LoyaltyProgramMembershipMapper
   * (singular); the two refer to the same dependency.
   */
  private final Provider<LoyaltyProgramMembershipMapper> loyaltyProgramMembershipsMapperProvider;

  public StorageModule_ProvideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<LoyaltyProgramMembershipMapper> loyaltyProgramMembershipsMapperProvider) {
    this.module = module;
    this.syneTorDatabaseProvider = syneTorDatabaseProvider;
    this.loyaltyProgramMembershipsMapperProvider = loyaltyProgramMembershipsMapperProvider;
  }

  @Override
  public LoyaltyProgramMembershipsLocalRepository get() {
    // The database provider is called before the mapper provider; if it throws, the mapper is
    // never requested and no repository is built.
    return provideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_release(module, syneTorDatabaseProvider.get(), loyaltyProgramMembershipsMapperProvider.get());
  }

  public static StorageModule_ProvideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<LoyaltyProgramMembershipMapper> loyaltyProgramMembershipsMapperProvider) {
    // This only forwards to the constructor; the parameter order matches it and get().
    return new StorageModule_ProvideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_releaseFactory(module, syneTorDatabaseProvider, loyaltyProgramMembershipsMapperProvider);
  }

  public static LoyaltyProgramMembershipsLocalRepository provideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_release(
      StorageModule instance, SyneTorDatabase syneTorDatabase,
      LoyaltyProgramMembershipMapper loyaltyProgramMembershipsMapper) {
    // The repository is built from the SyneTorDatabase and the membership mapper only; no
    // context or other database is passed in.
    LoyaltyProgramMembershipsLocalRepository repository = instance.provideLoyaltyProgramMembershipsLocalRepository$travelMainRoadmap_release(syneTorDatabase, loyaltyProgramMembershipsMapper);
    // The check's return value is ignored; the repository reference itself is returned.
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
