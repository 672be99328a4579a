/*
 * Builds a FrequentPlaceRepository from a FrequentPlaceLocalDatastore by delegating to the
 * EnterpriseModule. get() pulls the datastore from its provider and passes it, with the module, to
 * the static provide method. That method calls the module, runs the result through
 * NullChecks.checkNotNull and returns that same reference.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore;
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link FrequentPlaceRepository}.
 */
public final class EnterpriseModule_ProvideFrequentPlacesRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<FrequentPlaceLocalDatastore> datastoreProvider;

  /**
   * The constructor stores both arguments without checking them, so a null module or provider only
   * shows up when get() runs, as a NullPointerException at the provider call or the module call.
   */
  public EnterpriseModule_ProvideFrequentPlacesRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<FrequentPlaceLocalDatastore> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FrequentPlaceRepository get() {
    return provideFrequentPlacesRepository$travelMainRoadmap_release(module, datastoreProvider.get());
  }

  public static EnterpriseModule_ProvideFrequentPlacesRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<FrequentPlaceLocalDatastore> datastoreProvider) {
    return new EnterpriseModule_ProvideFrequentPlacesRepository$travelMainRoadmap_releaseFactory(module, datastoreProvider);
  }

  public static FrequentPlaceRepository provideFrequentPlacesRepository$travelMainRoadmap_release(
      EnterpriseModule instance, FrequentPlaceLocalDatastore datastore) {
    FrequentPlaceRepository repository = instance.provideFrequentPlacesRepository$travelMainRoadmap_release(datastore);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
