/*
 * Supplies an OfflineReverseGeocoder built by the module from a Context and a GeoJsonParser. get()
 * resolves both providers on every call, context first, and passes them to the static provider
 * method. That method calls the module and runs Preconditions.checkNotNullFromProvides on the
 * result. Nothing is cached here, so each call reaches the module again.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import checks.Preconditions;

import com.ixsatix.travel.data.geocode.GeoJsonParser;
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder;

import javax.inject.Provider;

public final class AppModule_ProvideAlreviaReverseGeocoderFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GeoJsonParser> geoJsonParserProvider;

  public AppModule_ProvideAlreviaReverseGeocoderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<GeoJsonParser> geoJsonParserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.geoJsonParserProvider = geoJsonParserProvider;
  }

  @Override
  public OfflineReverseGeocoder get() {
    return provideAlreviaReverseGeocoder(module, contextProvider.get(), geoJsonParserProvider.get());
  }

  public static AppModule_ProvideAlreviaReverseGeocoderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<GeoJsonParser> geoJsonParserProvider) {
    return new AppModule_ProvideAlreviaReverseGeocoderFactory(module, contextProvider, geoJsonParserProvider);
  }

  /**
   * Static so the geocoder can be obtained directly from ready dependencies, with the same check
   * applied as through get().
   */
  public static OfflineReverseGeocoder provideAlreviaReverseGeocoder(AppModule instance,
      Context context, GeoJsonParser geoJsonParser) {
    OfflineReverseGeocoder geocoder = instance.provideAlreviaReverseGeocoder(context, geoJsonParser);
    Preconditions.checkNotNullFromProvides(geocoder);
    return geocoder;
  }
}
