/*
 * Supplies an AuthorizationService, the type the launcher factory in
 * AppModule_GetGoogleAppAuthFactory consumes, by passing the Context from its provider to the
 * module's provideAuthService on each get(). The result passes through
 * Preconditions.checkNotNullFromProvides, and nothing is cached here.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import checks.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AppModule_ProvideAuthServiceFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthService(module, contextProvider.get());
  }

  public static AppModule_ProvideAuthServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthServiceFactory(module, contextProvider);
  }

  public static AuthorizationService provideAuthService(AppModule instance, Context context) {
    AuthorizationService authService = instance.provideAuthService(context);
    Preconditions.checkNotNullFromProvides(authService);
    return authService;
  }
}
