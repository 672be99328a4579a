/*
 * Builds a FenvoVioRepository on demand by asking EnterpriseModule for one, given a
 * FenvoVioRemoteDatastore drawn from an injected Provider. get() resolves the datastore and hands
 * it, with the module, to the static provide method. That method calls the module, passes the
 * result to c.c and returns it. Nothing is cached in this class, so each get() call makes a fresh
 * module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideFenvoVioRepository$travelMainRoadmap_releaseFactory implements Provider<FenvoVioRepository> {
  /**
   * Module whose provide method does the actual construction; set once by the constructor and
   * never replaced.
   */
  private final EnterpriseModule module;

  private final Provider<FenvoVioRemoteDatastore> remoteDataStoreProvider;

  public EnterpriseModule_ProvideFenvoVioRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<FenvoVioRemoteDatastore> remoteDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public FenvoVioRepository get() {
    // The datastore is resolved on every call, so how long it lives is decided by
    // remoteDataStoreProvider, not by this factory.
    return provideFenvoVioRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideFenvoVioRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<FenvoVioRemoteDatastore> remoteDataStoreProvider) {
    return new EnterpriseModule_ProvideFenvoVioRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider);
  }

  /**
   * Static entry point for callers that already hold a datastore and need no Provider; get()
   * routes through it too.
   */
  public static FenvoVioRepository provideFenvoVioRepository$travelMainRoadmap_release(
      EnterpriseModule instance, FenvoVioRemoteDatastore remoteDataStore) {
    FenvoVioRepository repository = instance.provideFenvoVioRepository$travelMainRoadmap_release(remoteDataStore);
    c.c(repository);
    return repository;
  }
}
