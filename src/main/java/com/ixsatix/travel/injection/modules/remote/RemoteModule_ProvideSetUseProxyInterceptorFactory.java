/*
 * Wraps RemoteModule.provideSetUseProxyInterceptor as a Provider of HostOverrideInterceptor, which
 * needs nothing but the module.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.util.c;

import javax.inject.Provider;

import app.network.HostOverrideInterceptor;

public final class RemoteModule_ProvideSetUseProxyInterceptorFactory implements Provider<HostOverrideInterceptor> {
  private final RemoteModule module;

  public RemoteModule_ProvideSetUseProxyInterceptorFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public HostOverrideInterceptor get() {
    // Each call reaches the module again, since nothing is stored here.
    return provideSetUseProxyInterceptor(module);
  }

  public static RemoteModule_ProvideSetUseProxyInterceptorFactory create(RemoteModule module) {
    return new RemoteModule_ProvideSetUseProxyInterceptorFactory(module);
  }

  public static HostOverrideInterceptor provideSetUseProxyInterceptor(RemoteModule instance) {
    // The result goes through c.c and is returned unchanged.
    HostOverrideInterceptor interceptor = instance.provideSetUseProxyInterceptor();
    c.c(interceptor);
    return interceptor;
  }
}
