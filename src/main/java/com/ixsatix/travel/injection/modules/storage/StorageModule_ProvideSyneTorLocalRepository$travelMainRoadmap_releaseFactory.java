/*
 * Builds a SyneTorLocalRepository from a SyneTorDatabase, a SyneTorMapper and a
 * LoyaltyProgramCategoryMapper by way of StorageModule. The constructor and create store the
 * module and three providers without calling any of them. Each get() resolves them in that order,
 * passes them to the static provide method, and returns the module's repository after a null
 * check. It takes the same SyneTorDatabase type as the loyalty membership repository factory, but
 * it needs two mappers instead of one.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository;
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;
import com.ixsatix.travel.storage.mapper.LoyaltyProgramCategoryMapper;
import com.ixsatix.travel.storage.mapper.SyneTorMapper;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Supplies the
 * {@link com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository
 * SyneTorLocalRepository} built by {@link StorageModule}.
 */
public final class StorageModule_ProvideSyneTorLocalRepository$travelMainRoadmap_releaseFactory implements Provider<SyneTorLocalRepository> {
  private final StorageModule module;

  private final Provider<SyneTorDatabase> syneTorDatabaseProvider;

  /**
   * This mapper is passed second, between the database and the category mapper.
   */
  private final Provider<SyneTorMapper> syneTorMapperProvider;

  /**
   * The field is named categoryLocalMapperProvider but is typed LoyaltyProgramCategoryMapper; the
   * name carries over unchanged to the static method's parameter.
   */
  private final Provider<LoyaltyProgramCategoryMapper> categoryLocalMapperProvider;

  public StorageModule_ProvideSyneTorLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<SyneTorMapper> syneTorMapperProvider,
      Provider<LoyaltyProgramCategoryMapper> categoryLocalMapperProvider) {
    this.module = module;
    this.syneTorDatabaseProvider = syneTorDatabaseProvider;
    this.syneTorMapperProvider = syneTorMapperProvider;
    this.categoryLocalMapperProvider = categoryLocalMapperProvider;
  }

  @Override
  public SyneTorLocalRepository get() {
    // Providers are called left to right: database, then SyneTorMapper, then category mapper. A
    // throw from an earlier one skips the rest and the module call.
    return provideSyneTorLocalRepository$travelMainRoadmap_release(module, syneTorDatabaseProvider.get(), syneTorMapperProvider.get(), categoryLocalMapperProvider.get());
  }

  public static StorageModule_ProvideSyneTorLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<SyneTorMapper> syneTorMapperProvider,
      Provider<LoyaltyProgramCategoryMapper> categoryLocalMapperProvider) {
    // This only forwards to the constructor; any new dependency must keep the same position here,
    // in the constructor, in get() and in the static method.
    return new StorageModule_ProvideSyneTorLocalRepository$travelMainRoadmap_releaseFactory(module, syneTorDatabaseProvider, syneTorMapperProvider, categoryLocalMapperProvider);
  }

  public static SyneTorLocalRepository provideSyneTorLocalRepository$travelMainRoadmap_release(
      StorageModule instance, SyneTorDatabase syneTorDatabase,
      SyneTorMapper syneTorMapper,
      LoyaltyProgramCategoryMapper categoryLocalMapper) {
    // All three parameter types are distinct, so a reordering mistake in this call fails to
    // compile instead of passing the wrong mapper.
    SyneTorLocalRepository repository = instance.provideSyneTorLocalRepository$travelMainRoadmap_release(syneTorDatabase, syneTorMapper, categoryLocalMapper);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
