/*
 * Builds a PelnoLorRepository for injection from a PelnoLorRemoteDatastore, through an
 * EnterpriseModule. get takes the datastore from its Provider on each call and passes it to the
 * static providePelnoLorRepository$travelMainRoadmap_release, which calls the module and passes
 * the result to c.c.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvidePelnoLorRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<PelnoLorRemoteDatastore> remoteDataStoreProvider;

  public EnterpriseModule_ProvidePelnoLorRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<PelnoLorRemoteDatastore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public PelnoLorRepository get() {
    // Nothing is cached, so each get call asks the provider again and calls the module again.
    return providePelnoLorRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvidePelnoLorRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<PelnoLorRemoteDatastore> remoteDataStoreProvider) {
    // Returns a new factory on each call, which holds the given module and provider.
    return new EnterpriseModule_ProvidePelnoLorRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  public static PelnoLorRepository providePelnoLorRepository$travelMainRoadmap_release(
      EnterpriseModule instance, PelnoLorRemoteDatastore remoteDataStore) {
    // Callers that already hold a datastore can call this static method directly.
    PelnoLorRepository repository = instance.providePelnoLorRepository$travelMainRoadmap_release(remoteDataStore);
    c.c(repository);
    return repository;
  }
}
