/*
 * Yields a CountryListProvider that the StorageModule builds from an Android Context and a
 * CountryMapper from the countrymapping package. StorageModule_ProvideCountriesStorage in this
 * package takes a Provider<CountryListProvider>, a slot this class's type fits. get() fetches both
 * inputs and hands them to the static method, which asks the module and passes the result through
 * c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import countrymapping.CountryMapper;

import app.countries.CountryListProvider;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCountryListProvider$travelMainRoadmap_releaseFactory
    implements Provider<CountryListProvider> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CountryMapper> countryMapperProvider;

  public StorageModule_ProvideCountryListProvider$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<CountryMapper> countryMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countryMapperProvider = countryMapperProvider;
  }

  @Override
  public CountryListProvider get() {
    // The Context is fetched before the mapper by left-to-right argument evaluation, and nothing
    // is kept between calls.
    return provideCountryListProvider$travelMainRoadmap_release(
        module, contextProvider.get(), countryMapperProvider.get());
  }

  public static StorageModule_ProvideCountryListProvider$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<CountryMapper> countryMapperProvider) {
    // create only forwards to the public constructor.
    return new StorageModule_ProvideCountryListProvider$travelMainRoadmap_releaseFactory(
        module, contextProvider, countryMapperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCountryListProvider$travelMainRoadmap_release(Context, CountryMapper)}.
   */
  public static CountryListProvider provideCountryListProvider$travelMainRoadmap_release(
      StorageModule instance, Context context, CountryMapper countryMapper) {
    CountryListProvider countryListProvider =
        instance.provideCountryListProvider$travelMainRoadmap_release(context, countryMapper);
    c.c(countryListProvider);
    return countryListProvider;
  }
}
