/*
 * Each get() call asks authorizationRequestBuilderProvider for a builder and routes it, with the
 * stored module, through the static provideGoogleAuthRequest. That method returns the module's
 * AuthorizationRequest after passing it to c.c. Callers that already hold a module and a builder
 * can use the static method without creating a factory.
 */
package com.ixsatix.travel.injection.modules;

import net.openid.appauth.AuthorizationRequest;

import app.util.c;

import javax.inject.Provider;

/**
 * Turns the AuthorizationRequest.Builder from its provider into an AuthorizationRequest through AppModule.
 */
public final class AppModule_ProvideGoogleAuthRequestFactory implements Provider {
    private final AppModule module;

    /**
     * Supplies the AuthorizationRequest.Builder handed to the module, and is queried once per
     * get() call.
     */
    private final Provider<AuthorizationRequest.Builder> authorizationRequestBuilderProvider;

    public AppModule_ProvideGoogleAuthRequestFactory(AppModule module, Provider<AuthorizationRequest.Builder> authorizationRequestBuilderProvider) {
        this.module = module;
        this.authorizationRequestBuilderProvider = authorizationRequestBuilderProvider;
    }

    public static AppModule_ProvideGoogleAuthRequestFactory create(AppModule module, Provider<AuthorizationRequest.Builder> authorizationRequestBuilderProvider) {
        return new AppModule_ProvideGoogleAuthRequestFactory(module, authorizationRequestBuilderProvider);
    }

    /**
     * Returns exactly the object the module produced; this method does not touch the builder
     * itself.
     */
    public static AuthorizationRequest provideGoogleAuthRequest(AppModule instance, AuthorizationRequest.Builder authorizationRequestBuilder) {
        AuthorizationRequest request = instance.provideGoogleAuthRequest(authorizationRequestBuilder);
        c.c(request);
        return request;
    }

    @Override
    public AuthorizationRequest get() {
        return provideGoogleAuthRequest(module, authorizationRequestBuilderProvider.get());
    }
}
