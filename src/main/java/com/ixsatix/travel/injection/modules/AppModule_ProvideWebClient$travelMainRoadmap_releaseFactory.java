/*
 * Creates a WebAuthClient by giving AppModule a Context and an OIDCConfig, each taken from its own
 * provider. get() resolves both and calls the static method, which calls the module, passes the
 * client to c.c and returns it. The OIDCConfig input has the same type that the OIDCConfig factory
 * in this package yields.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import com.okta.oidc.OIDCConfig;
import com.okta.oidc.clients.web.WebAuthClient;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvideWebClient$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the OIDCConfig handed to the module as its second argument.
     */
    private final Provider<OIDCConfig> oidcConfigProvider;

    public AppModule_ProvideWebClient$travelMainRoadmap_releaseFactory(AppModule module, Provider<Context> contextProvider, Provider<OIDCConfig> oidcConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.oidcConfigProvider = oidcConfigProvider;
    }

    public static AppModule_ProvideWebClient$travelMainRoadmap_releaseFactory create(AppModule module, Provider<Context> contextProvider, Provider<OIDCConfig> oidcConfigProvider) {
        return new AppModule_ProvideWebClient$travelMainRoadmap_releaseFactory(module, contextProvider, oidcConfigProvider);
    }

    public static WebAuthClient provideWebClient$travelMainRoadmap_release(AppModule instance, Context context, OIDCConfig oidcConfig) {
        WebAuthClient client = instance.provideWebClient$travelMainRoadmap_release(context, oidcConfig);
        c.c(client);
        return client;
    }

    /**
     * The Context is fetched before the OIDCConfig. If the config provider throws, no client is
     * made and the Context that was obtained goes unused.
     */
    @Override
    public WebAuthClient get() {
        return provideWebClient$travelMainRoadmap_release(module, contextProvider.get(), oidcConfigProvider.get());
    }
}
