/*
 * Produces an OIDCConfig by passing a Context from contextProvider to AppModule's
 * provideOIDCConfig$travelMainRoadmap_release, returning the module's result after it goes through
 * c.c. OIDCConfig is the type that the web-client factory in this package reads from its
 * oidcConfigProvider.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import com.okta.oidc.OIDCConfig;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvideOIDCConfig$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideOIDCConfig$travelMainRoadmap_releaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideOIDCConfig$travelMainRoadmap_releaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideOIDCConfig$travelMainRoadmap_releaseFactory(module, contextProvider);
    }

    public static OIDCConfig provideOIDCConfig$travelMainRoadmap_release(AppModule instance, Context context) {
        OIDCConfig config = instance.provideOIDCConfig$travelMainRoadmap_release(context);
        c.c(config);
        return config;
    }

    /**
     * Each call fetches a Context and invokes the module anew, and nothing is stored between
     * calls.
     */
    @Override
    public OIDCConfig get() {
        return provideOIDCConfig$travelMainRoadmap_release(module, contextProvider.get());
    }
}
