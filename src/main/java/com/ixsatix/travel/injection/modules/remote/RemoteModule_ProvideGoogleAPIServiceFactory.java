/*
 * Creates a GoogleAPIService from a Context by calling RemoteModule.provideGoogleAPIService each
 * time get() runs.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.google.apis.GoogleAPIService;

import app.util.c;

import javax.inject.Provider;

/**
 * Holds only the module and a Context provider, and keeps no built service.
 */
public final class RemoteModule_ProvideGoogleAPIServiceFactory
    implements Provider<GoogleAPIService> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideGoogleAPIServiceFactory(
      RemoteModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAPIService get() {
	// The Context is fetched at call time rather than at construction, so building the factory
	// needs no Context.
	return provideGoogleAPIService(module, contextProvider.get());
  }

  public static RemoteModule_ProvideGoogleAPIServiceFactory create(
      RemoteModule module, Provider<Context> contextProvider) {
    return new RemoteModule_ProvideGoogleAPIServiceFactory(module, contextProvider);
  }

  public static GoogleAPIService provideGoogleAPIService(
      RemoteModule instance, Context context) {
    GoogleAPIService service = instance.provideGoogleAPIService(context);
    // The result passes through c.c before it is returned.
    c.c(service);
    return service;
  }
}
