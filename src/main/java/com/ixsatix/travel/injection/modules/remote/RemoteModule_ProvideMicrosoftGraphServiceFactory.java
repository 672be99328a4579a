/*
 * Supplies a MicrosoftGraphAPIService that RemoteModule creates from an Android Context. get()
 * fetches the Context from its provider each time and passes it through the static
 * provideMicrosoftGraphService, which delegates to the module, passes the service to c.c and
 * returns that reference. Like the IsosService factory, this factory depends on nothing but the
 * Context.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.microsoft.graph.MicrosoftGraphAPIService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideMicrosoftGraphServiceFactory implements Provider<MicrosoftGraphAPIService> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideMicrosoftGraphServiceFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftGraphAPIService get() {
    return provideMicrosoftGraphService(module, contextProvider.get());
  }

  public static RemoteModule_ProvideMicrosoftGraphServiceFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideMicrosoftGraphServiceFactory(module, contextProvider);
  }

  public static MicrosoftGraphAPIService provideMicrosoftGraphService(RemoteModule instance,
      Context context) {
    MicrosoftGraphAPIService service = instance.provideMicrosoftGraphService(context);
    c.c(service);
    return service;
  }
}
