package com.ixsatix.travel.injection.modules;

import gv.g_2;

import app.util.c;

import javax.inject.Provider;

/**
 * Turns the g_2.a_2 builder from its provider into a g_2 through AppModule.
 */
public final class AppModule_ProvideGoogleAuthRequestFactory implements Provider {
    private final AppModule module;

    private final Provider<g_2.a_2> authorizationRequestBuilderProvider;

    public AppModule_ProvideGoogleAuthRequestFactory(AppModule module, Provider<g_2.a_2> authorizationRequestBuilderProvider) {
        this.module = module;
        this.authorizationRequestBuilderProvider = authorizationRequestBuilderProvider;
    }

    public static AppModule_ProvideGoogleAuthRequestFactory create(AppModule module, Provider<g_2.a_2> authorizationRequestBuilderProvider) {
        return new AppModule_ProvideGoogleAuthRequestFactory(module, authorizationRequestBuilderProvider);
    }

    public static g_2 provideGoogleAuthRequest(AppModule instance, g_2.a_2 authorizationRequestBuilder) {
        g_2 request = instance.provideGoogleAuthRequest(authorizationRequestBuilder);
        c.c(request);
        return request;
    }

    /**
     * The class implements Provider with no type argument, so this narrower return type is a
     * covariant override. Code that sees only the raw Provider gets Object back.
     */
    @Override
    public g_2 get() {
        return provideGoogleAuthRequest(module, authorizationRequestBuilderProvider.get());
    }
}
