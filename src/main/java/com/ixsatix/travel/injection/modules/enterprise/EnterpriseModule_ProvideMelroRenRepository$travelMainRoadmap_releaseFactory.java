/*
 * Supplies a MelroRenRepository built by the EnterpriseModule from a MelroRenLocalDataStore. get()
 * takes a data store from its provider and routes through the static provide method. That method
 * lets the module construct the repository, passes it to NullChecks.checkNotNull and returns the
 * module's object unchanged.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenLocalDataStore;
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link MelroRenRepository}.
 */
public final class EnterpriseModule_ProvideMelroRenRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Asked for a fresh value on every get() call; the data store is handed to the module and not
   * kept in this factory.
   */
  private final Provider<MelroRenLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvideMelroRenRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<MelroRenLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  /**
   * Because the class implements the raw Provider type, get() overrides the Object-returning
   * method with the narrower MelroRenRepository return type, which Java allows for overrides.
   */
  @Override
  public MelroRenRepository get() {
    return provideMelroRenRepository$travelMainRoadmap_release(module, localDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideMelroRenRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<MelroRenLocalDataStore> localDataStoreProvider) {
    return new EnterpriseModule_ProvideMelroRenRepository$travelMainRoadmap_releaseFactory(module, localDataStoreProvider);
  }

  public static MelroRenRepository provideMelroRenRepository$travelMainRoadmap_release(
      EnterpriseModule instance, MelroRenLocalDataStore localDataStore) {
    MelroRenRepository repository = instance.provideMelroRenRepository$travelMainRoadmap_release(localDataStore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
