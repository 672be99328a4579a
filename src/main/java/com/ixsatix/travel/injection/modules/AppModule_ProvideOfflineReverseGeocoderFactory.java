/*
 * Supplies an OfflineReverseGeocoder by giving AppModule a Context and a GeoJsonParser, each taken
 * from its own provider. get() feeds both into the static provideOfflineReverseGeocoder. That
 * method calls the module, passes the geocoder to c.c and returns it unchanged.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import com.ixsatix.travel.data.geocode.GeoJsonParser;
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvideOfflineReverseGeocoderFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the GeoJsonParser handed to the module alongside the Context.
     */
    private final Provider<GeoJsonParser> geoJsonParserProvider;

    public AppModule_ProvideOfflineReverseGeocoderFactory(AppModule module, Provider<Context> contextProvider, Provider<GeoJsonParser> geoJsonParserProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.geoJsonParserProvider = geoJsonParserProvider;
    }

    public static AppModule_ProvideOfflineReverseGeocoderFactory create(AppModule module, Provider<Context> contextProvider, Provider<GeoJsonParser> geoJsonParserProvider) {
        return new AppModule_ProvideOfflineReverseGeocoderFactory(module, contextProvider, geoJsonParserProvider);
    }

    /**
     * Lets callers that already hold a module, a Context and a parser get a geocoder without
     * creating a factory; the result is the module's own object.
     */
    public static OfflineReverseGeocoder provideOfflineReverseGeocoder(AppModule instance, Context context, GeoJsonParser geoJsonParser) {
        OfflineReverseGeocoder geocoder = instance.provideOfflineReverseGeocoder(context, geoJsonParser);
        c.c(geocoder);
        return geocoder;
    }

    /**
     * The Context is resolved before the parser, and every get() makes a new module call.
     */
    @Override
    public OfflineReverseGeocoder get() {
        return provideOfflineReverseGeocoder(module, contextProvider.get(), geoJsonParserProvider.get());
    }
}
