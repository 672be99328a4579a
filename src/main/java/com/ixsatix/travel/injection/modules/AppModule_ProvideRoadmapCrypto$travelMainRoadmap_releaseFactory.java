/*
 * Yields a StringCipher by passing a Context from contextProvider to AppModule's
 * provideRoadmapCrypto$travelMainRoadmap_release. get() fetches the Context and calls the static
 * method, which returns the module's cipher after passing it to c.c.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import app.util.c;

import javax.inject.Provider;

import app.crypto.StringCipher;

public final class AppModule_ProvideRoadmapCrypto$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideRoadmapCrypto$travelMainRoadmap_releaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideRoadmapCrypto$travelMainRoadmap_releaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideRoadmapCrypto$travelMainRoadmap_releaseFactory(module, contextProvider);
    }

    /**
     * Callers holding a module and a Context can use this directly; it adds nothing beyond the
     * module call and c.c.
     */
    public static StringCipher provideRoadmapCrypto$travelMainRoadmap_release(AppModule instance, Context context) {
        StringCipher cipher = instance.provideRoadmapCrypto$travelMainRoadmap_release(context);
        c.c(cipher);
        return cipher;
    }

    /**
     * Each call asks the module again, so repeated calls get whatever the module returns at that
     * time.
     */
    @Override
    public StringCipher get() {
        return provideRoadmapCrypto$travelMainRoadmap_release(module, contextProvider.get());
    }
}
