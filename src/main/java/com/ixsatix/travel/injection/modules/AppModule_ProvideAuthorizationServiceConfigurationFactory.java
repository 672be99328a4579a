/*
 * Supplies an AuthorizationServiceConfiguration from the module's
 * provideAuthorizationServiceConfiguration, using the Context resolved on each get() call. The
 * result passes through Preconditions.checkNotNullFromProvides, and no value is cached here.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import checks.Preconditions;

import oauth.AuthorizationServiceConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideAuthorizationServiceConfigurationFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthorizationServiceConfigurationFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    return provideAuthorizationServiceConfiguration(module, contextProvider.get());
  }

  public static AppModule_ProvideAuthorizationServiceConfigurationFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthorizationServiceConfigurationFactory(module, contextProvider);
  }

  /**
   * Static so the configuration can be obtained from a ready Context without a factory instance.
   */
  public static AuthorizationServiceConfiguration provideAuthorizationServiceConfiguration(
      AppModule instance, Context context) {
    AuthorizationServiceConfiguration serviceConfiguration = instance.provideAuthorizationServiceConfiguration(context);
    Preconditions.checkNotNullFromProvides(serviceConfiguration);
    return serviceConfiguration;
  }
}
