/*
 * Builds a CountryRepository for injection from a CountryLocalDatastore only, through an
 * EnterpriseModule. get obtains the datastore from its Provider on each call and passes it to the
 * static provideCountryRepository$travelMainRoadmap_release, which calls the module and passes the
 * result to c.c.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.country.CountryLocalDatastore;
import com.ixsatix.travel.enterprise.repository.country.CountryRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideCountryRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<CountryLocalDatastore> localDatastoreProvider;

  public EnterpriseModule_ProvideCountryRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<CountryLocalDatastore> localDatastoreProvider) {
    this.module = module;
    this.localDatastoreProvider = localDatastoreProvider;
  }

  @Override
  public CountryRepository get() {
    // Nothing is cached, so every get call asks the provider again and calls the module again.
    return provideCountryRepository$travelMainRoadmap_release(module, localDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideCountryRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<CountryLocalDatastore> localDatastoreProvider) {
    return new EnterpriseModule_ProvideCountryRepository$travelMainRoadmap_releaseFactory(module, localDatastoreProvider);
  }

  public static CountryRepository provideCountryRepository$travelMainRoadmap_release(
      EnterpriseModule instance, CountryLocalDatastore localDatastore) {
    // Callers that already hold a datastore can use this static path directly.
    CountryRepository repository = instance.provideCountryRepository$travelMainRoadmap_release(localDatastore);
    c.c(repository);
    return repository;
  }
}
