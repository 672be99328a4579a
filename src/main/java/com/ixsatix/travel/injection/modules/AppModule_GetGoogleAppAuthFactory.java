/*
 * Supplies an ExternalResultLauncher made by AppModule.getGoogleAppAuth from an
 * AuthorizationService, an AuthStateManager and an AuthorizationRequest taken from three
 * providers. get() resolves all three providers on every call, in that order, and hands them to
 * the static getGoogleAppAuth. That method calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides before returning it. The factory caches nothing, so
 * whether a launcher is reused depends on the module and the providers.
 */
package com.ixsatix.travel.injection.modules;

import app.auth3.AuthStateManager;

import checks.Preconditions;

import oauth.AuthorizationRequest;

import javax.inject.Provider;

import launcher.ExternalResultLauncher;

import net.openid.appauth.AuthorizationService;

public final class AppModule_GetGoogleAppAuthFactory implements Provider {
  private final AppModule module;

  private final Provider<AuthorizationService> authServiceProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<AuthorizationRequest> authorizationRequestProvider;

  public AppModule_GetGoogleAppAuthFactory(AppModule module,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<AuthorizationRequest> authorizationRequestProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.authorizationRequestProvider = authorizationRequestProvider;
  }

  @Override
  public ExternalResultLauncher get() {
    return getGoogleAppAuth(module, authServiceProvider.get(), authStateManagerProvider.get(), authorizationRequestProvider.get());
  }

  public static AppModule_GetGoogleAppAuthFactory create(AppModule module,
      Provider<AuthorizationService> authServiceProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<AuthorizationRequest> authorizationRequestProvider) {
    return new AppModule_GetGoogleAppAuthFactory(module, authServiceProvider, authStateManagerProvider, authorizationRequestProvider);
  }

  /**
   * Static so code that already holds the three dependencies can get a launcher without a factory
   * instance; the same check runs on this path.
   */
  public static ExternalResultLauncher getGoogleAppAuth(AppModule instance,
      AuthorizationService authService, AuthStateManager authStateManager,
      AuthorizationRequest authorizationRequest) {
    ExternalResultLauncher googleAppAuth = instance.getGoogleAppAuth(authService, authStateManager, authorizationRequest);
    Preconditions.checkNotNullFromProvides(googleAppAuth);
    return googleAppAuth;
  }
}
