/*
 * Supplies a LocationRemoteDatastore that RemoteModule builds from an Android Context. Each get()
 * asks contextProvider for a Context and hands it to the static provideLocationRemote, which
 * delegates to the module, passes the datastore to c.c and returns the same object. The factory
 * keeps no reference to what it returned.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideLocationRemoteFactory implements Provider<LocationRemoteDatastore> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideLocationRemoteFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRemoteDatastore get() {
    return provideLocationRemote(module, contextProvider.get());
  }

  public static RemoteModule_ProvideLocationRemoteFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    // Works the same as calling the constructor, but gives callers a static entry point.
    return new RemoteModule_ProvideLocationRemoteFactory(module, contextProvider);
  }

  public static LocationRemoteDatastore provideLocationRemote(RemoteModule instance,
      Context context) {
    LocationRemoteDatastore datastore = instance.provideLocationRemote(context);
    c.c(datastore);
    return datastore;
  }
}
