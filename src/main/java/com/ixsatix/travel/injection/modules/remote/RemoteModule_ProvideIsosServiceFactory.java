/*
 * Supplies an IsosService that RemoteModule creates from an Android Context. get() reads the
 * Context from its provider on every call and passes it through the static provideIsosService to
 * the module, whose result goes to c.c before it is returned.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.IsosService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideIsosServiceFactory implements Provider<IsosService> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideIsosServiceFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsosService get() {
    return provideIsosService(module, contextProvider.get());
  }

  public static RemoteModule_ProvideIsosServiceFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideIsosServiceFactory(module, contextProvider);
  }

  /**
   * Lets a caller that already holds a Context skip the Provider wrapper.
   */
  public static IsosService provideIsosService(RemoteModule instance, Context context) {
    IsosService service = instance.provideIsosService(context);
    c.c(service);
    return service;
  }
}
