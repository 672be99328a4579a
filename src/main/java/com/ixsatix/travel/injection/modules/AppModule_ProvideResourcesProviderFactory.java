/*
 * Obtains an AppSettings object from AppModule's provideResourcesProvider by passing it a Context
 * taken from contextProvider. The static method passes the result to c.c and returns it, and get()
 * chains these steps on every call.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

public final class AppModule_ProvideResourcesProviderFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideResourcesProviderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideResourcesProviderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideResourcesProviderFactory(module, contextProvider);
    }

    /**
     * Returns the module's AppSettings object itself, the same reference given to c.c.
     */
    public static AppSettings provideResourcesProvider(AppModule instance, Context context) {
        AppSettings resources = instance.provideResourcesProvider(context);
        c.c(resources);
        return resources;
    }

    @Override
    public AppSettings get() {
        return provideResourcesProvider(module, contextProvider.get());
    }
}
