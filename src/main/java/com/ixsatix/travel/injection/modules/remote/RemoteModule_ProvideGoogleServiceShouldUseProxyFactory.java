/*
 * Supplies a ProxyPolicy that RemoteModule builds from an Android Context. get() reads the Context
 * from its provider on every call and hands it, with the held module, to the static
 * provideGoogleServiceShouldUseProxy. That method asks the module for the policy, passes it to c.c
 * and returns that same object.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import app.util.c;

import javax.inject.Provider;

import app.places.google.ProxyPolicy;

public final class RemoteModule_ProvideGoogleServiceShouldUseProxyFactory implements Provider<ProxyPolicy> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideGoogleServiceShouldUseProxyFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProxyPolicy get() {
    // A new Context is requested on each get(), and the factory has no field for a built policy,
    // so nothing is kept between calls.
    return provideGoogleServiceShouldUseProxy(module, contextProvider.get());
  }

  public static RemoteModule_ProvideGoogleServiceShouldUseProxyFactory create(
      RemoteModule module, Provider<Context> contextProvider) {
    return new RemoteModule_ProvideGoogleServiceShouldUseProxyFactory(module, contextProvider);
  }

  public static ProxyPolicy provideGoogleServiceShouldUseProxy(RemoteModule instance,
      Context context) {
    ProxyPolicy policy = instance.provideGoogleServiceShouldUseProxy(context);
    c.c(policy);
    return policy;
  }
}
