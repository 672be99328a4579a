/*
 * Wraps RemoteModule.provideRemote as a Provider of RemoteDataStore, built from a Context alone.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.RemoteDataStore;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideRemoteFactory implements Provider<RemoteDataStore> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideRemoteFactory(RemoteModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteDataStore get() {
    // The context provider is asked on every call, and the module is called once per get().
    return provideRemote(module, contextProvider.get());
  }

  public static RemoteModule_ProvideRemoteFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideRemoteFactory(module, contextProvider);
  }

  public static RemoteDataStore provideRemote(RemoteModule instance, Context context) {
    // The store goes through c.c before the same reference is returned.
    RemoteDataStore store = instance.provideRemote(context);
    c.c(store);
    return store;
  }
}
