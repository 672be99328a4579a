/*
 * Builds the GoogleMapsService that the directions, autocomplete and places factories take as
 * input, from a Context and a HostOverrideInterceptor. get() fetches both anew and delegates to
 * the static provideGoogleService, which calls RemoteModule.provideGoogleService and then c.c.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import app.util.c;

import javax.inject.Provider;

import app.network.HostOverrideInterceptor;

public final class RemoteModule_ProvideGoogleServiceFactory
    implements Provider<GoogleMapsService> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;
  /**
   * The same interceptor type is also handed to those repository factories alongside the service
   * built here.
   */
  private final Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider;

  public RemoteModule_ProvideGoogleServiceFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.setUseProxyInterceptorProvider = setUseProxyInterceptorProvider;
  }

  @Override
  public GoogleMapsService get() {
    // The Context is fetched first; nothing is cached, so each call asks the module for a service
    // again.
    return provideGoogleService(
        module, contextProvider.get(), setUseProxyInterceptorProvider.get());
  }

  public static RemoteModule_ProvideGoogleServiceFactory create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider) {
    return new RemoteModule_ProvideGoogleServiceFactory(
        module, contextProvider, setUseProxyInterceptorProvider);
  }

  public static GoogleMapsService provideGoogleService(
      RemoteModule instance,
      Context context,
      HostOverrideInterceptor setUseProxyInterceptor) {
    GoogleMapsService service = instance.provideGoogleService(context, setUseProxyInterceptor);
    // The service reaches the caller only after c.c returns.
    c.c(service);
    return service;
  }
}
