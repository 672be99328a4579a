package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import uu.c0_2;

public final class CoroutinesDispatchersModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public c0_2 get() {
    return providesMainDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory create() {
    // Hands back the holder's instance rather than allocating a new factory.
    return InstanceHolder.getInstance();
  }

  public static c0_2 providesMainDispatcher() {
    // Reached through the module's static INSTANCE, so this factory needs no module argument or
    // field.
    c0_2 dispatcher = CoroutinesDispatchersModule.INSTANCE.providesMainDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final CoroutinesDispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
