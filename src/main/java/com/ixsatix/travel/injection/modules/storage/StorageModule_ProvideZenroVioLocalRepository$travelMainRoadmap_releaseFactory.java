/*
 * Builds a ZenroVioLocalRepository from a ZenroVioDatabase and two mappers, each pulled from its
 * own provider. get() resolves the three dependencies and hands them to the static method. That
 * method delegates to StorageModule and passes the repository through checkNotNullFromProvides
 * before returning it. Another factory in this package builds a ZenroVioDatabase from a Context,
 * and its type matches the database provider here, so it can feed this one.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository;
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;
import com.ixsatix.travel.storage.mapper.ZenroVioMapper;
import com.ixsatix.travel.storage.mapper.UnsavedPriteTroMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

/**
 * Provider of ZenroVioLocalRepository. It needs two mappers, ZenroVioMapper and
 * UnsavedPriteTroMapper. Because they are different types, swapping them fails at compile
 * time rather than at runtime.
 */
public final class StorageModule_ProvideZenroVioLocalRepository$travelMainRoadmap_releaseFactory implements Provider<ZenroVioLocalRepository> {
  /**
   * The module whose method builds the repository; it must not be null, since the static method
   * calls it directly.
   */
  private final StorageModule module;

  /**
   * Asked once per get(); whether the database is shared depends on what this provider returns.
   */
  private final Provider<ZenroVioDatabase> databaseProvider;

  private final Provider<ZenroVioMapper> zenroVioMapperProvider;

  /**
   * The field name is plural while the type is UnsavedPriteTroMapper; the type decides what
   * gets injected.
   */
  private final Provider<UnsavedPriteTroMapper> unsavedZenroVioMapperProvider;

  public StorageModule_ProvideZenroVioLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<ZenroVioDatabase> databaseProvider,
      Provider<ZenroVioMapper> zenroVioMapperProvider,
      Provider<UnsavedPriteTroMapper> unsavedZenroVioMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.zenroVioMapperProvider = zenroVioMapperProvider;
    this.unsavedZenroVioMapperProvider = unsavedZenroVioMapperProvider;
  }

  @Override
  public ZenroVioLocalRepository get() {
    // Evaluation order on every call is database, then ZenroVioMapper, then UnsavedPriteTroMapper;
    // nothing is cached.
    return provideZenroVioLocalRepository$travelMainRoadmap_release(module, databaseProvider.get(), zenroVioMapperProvider.get(), unsavedZenroVioMapperProvider.get());
  }

  public static StorageModule_ProvideZenroVioLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<ZenroVioDatabase> databaseProvider,
      Provider<ZenroVioMapper> zenroVioMapperProvider,
      Provider<UnsavedPriteTroMapper> unsavedZenroVioMapperProvider) {
    // Stores the three providers without calling them, so errors from those providers surface only
    // at get().
    return new StorageModule_ProvideZenroVioLocalRepository$travelMainRoadmap_releaseFactory(module, databaseProvider, zenroVioMapperProvider, unsavedZenroVioMapperProvider);
  }

  public static ZenroVioLocalRepository provideZenroVioLocalRepository$travelMainRoadmap_release(
      StorageModule instance, ZenroVioDatabase database,
      ZenroVioMapper zenroVioMapper,
      UnsavedPriteTroMapper unsavedZenroVioMapper) {
    // Argument order must match the module method: database, zenroVioMapper,
    // unsavedZenroVioMapper.
    ZenroVioLocalRepository repository = instance.provideZenroVioLocalRepository$travelMainRoadmap_release(database, zenroVioMapper, unsavedZenroVioMapper);
    // The check sees the module's repository, and that same reference is returned.
    MiscUtilsKt.checkNotNullFromProvides(repository);
    return repository;
  }
}
