/*
 * Supplies an AuthorizationRequest.Builder from the module, built from a Context and an
 * AuthorizationServiceConfiguration. get() resolves both providers on every call, context first,
 * and delegates to the static method. That method runs Preconditions.checkNotNullFromProvides on
 * the module's result. The configuration has the same type as the one produced by
 * AppModule_ProvideAuthorizationServiceConfigurationFactory.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import checks.Preconditions;

import oauth.AuthorizationRequest;
import oauth.AuthorizationServiceConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideAuthorizationRequestBuilderFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationServiceConfiguration> serviceConfigurationProvider;

  public AppModule_ProvideAuthorizationRequestBuilderFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationServiceConfiguration> serviceConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceConfigurationProvider = serviceConfigurationProvider;
  }

  @Override
  public AuthorizationRequest.Builder get() {
    return provideAuthorizationRequestBuilder(module, contextProvider.get(), serviceConfigurationProvider.get());
  }

  public static AppModule_ProvideAuthorizationRequestBuilderFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationServiceConfiguration> serviceConfigurationProvider) {
    return new AppModule_ProvideAuthorizationRequestBuilderFactory(module, contextProvider, serviceConfigurationProvider);
  }

  /**
   * Returns a builder rather than a finished AuthorizationRequest, so anything that needs the
   * request must still build it.
   */
  public static AuthorizationRequest.Builder provideAuthorizationRequestBuilder(AppModule instance,
      Context context, AuthorizationServiceConfiguration serviceConfiguration) {
    AuthorizationRequest.Builder builder = instance.provideAuthorizationRequestBuilder(context, serviceConfiguration);
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
