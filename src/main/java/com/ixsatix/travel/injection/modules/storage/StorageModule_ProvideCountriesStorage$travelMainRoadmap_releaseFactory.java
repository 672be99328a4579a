/*
 * Supplies a CountryLocalDatastore that the StorageModule builds from an Android Context, a
 * LanguageCodeProvider and a CountryListProvider. The CountryListProvider object is the output
 * type of StorageModule_ProvideCountryListProvider in this package. get() fetches all three inputs
 * and hands them to the static method, which calls the module method of the same name and runs the
 * result through c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.country.CountryLocalDatastore;

import app.countries.CountryListProvider;
import app.countries.LanguageCodeProvider;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCountriesStorage$travelMainRoadmap_releaseFactory
    implements Provider<CountryLocalDatastore> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  /**
   * This field is the Provider<LanguageCodeProvider>; calling get() on it yields the
   * LanguageCodeProvider object itself.
   */
  private final Provider<LanguageCodeProvider> languageCodeProvider;

  /**
   * Likewise a Provider<CountryListProvider>, whose get() yields the CountryListProvider passed to
   * the module.
   */
  private final Provider<CountryListProvider> countryListProvider;

  public StorageModule_ProvideCountriesStorage$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<LanguageCodeProvider> languageCodeProvider,
      Provider<CountryListProvider> countryListProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.countryListProvider = countryListProvider;
  }

  @Override
  public CountryLocalDatastore get() {
    // Inputs are fetched left to right: Context, then the language code provider, then the country
    // list provider.
    return provideCountriesStorage$travelMainRoadmap_release(
        module, contextProvider.get(), languageCodeProvider.get(), countryListProvider.get());
  }

  public static StorageModule_ProvideCountriesStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<LanguageCodeProvider> languageCodeProvider,
      Provider<CountryListProvider> countryListProvider) {
    return new StorageModule_ProvideCountriesStorage$travelMainRoadmap_releaseFactory(
        module, contextProvider, languageCodeProvider, countryListProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCountriesStorage$travelMainRoadmap_release(Context, LanguageCodeProvider, CountryListProvider)}.
   */
  public static CountryLocalDatastore provideCountriesStorage$travelMainRoadmap_release(
      StorageModule instance,
      Context context,
      LanguageCodeProvider languageCodeProvider,
      CountryListProvider countryListProvider) {
    CountryLocalDatastore datastore = instance.provideCountriesStorage$travelMainRoadmap_release(
        context, languageCodeProvider, countryListProvider);
    c.c(datastore);
    return datastore;
  }
}
