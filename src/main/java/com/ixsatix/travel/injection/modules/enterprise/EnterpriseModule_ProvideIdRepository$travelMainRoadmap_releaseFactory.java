/*
 * Produces an IdRepository backed by an IdLocalDatastore and built through the EnterpriseModule.
 * get() pulls the datastore from its provider and calls the static provide method. That method
 * lets the module construct the repository, passes it to NullChecks.checkNotNull and returns it.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.ids.IdLocalDatastore;
import com.ixsatix.travel.enterprise.repository.ids.IdRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link IdRepository}.
 */
public final class EnterpriseModule_ProvideIdRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<IdLocalDatastore> idLocalDatastoreProvider;

  public EnterpriseModule_ProvideIdRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<IdLocalDatastore> idLocalDatastoreProvider) {
    this.module = module;
    this.idLocalDatastoreProvider = idLocalDatastoreProvider;
  }

  @Override
  public IdRepository get() {
    // No instance is kept between calls: every get() repeats the provider lookup and the module
    // call, so any sharing of one repository depends on the module or the datastore provider.
    return provideIdRepository$travelMainRoadmap_release(module, idLocalDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideIdRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<IdLocalDatastore> idLocalDatastoreProvider) {
    return new EnterpriseModule_ProvideIdRepository$travelMainRoadmap_releaseFactory(module, idLocalDatastoreProvider);
  }

  public static IdRepository provideIdRepository$travelMainRoadmap_release(EnterpriseModule instance,
      IdLocalDatastore idLocalDatastore) {
    IdRepository repository = instance.provideIdRepository$travelMainRoadmap_release(idLocalDatastore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
