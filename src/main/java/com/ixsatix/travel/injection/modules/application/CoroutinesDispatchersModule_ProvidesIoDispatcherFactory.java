/*
 * Supplies the IO CoroutineDispatcher through the javax.inject Provider interface. get forwards to
 * the static providesIoDispatcher, which reads it from CoroutinesDispatchersModule.INSTANCE and
 * hands it to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesIoDispatcherFactory create() {
    // The factory has no state, so one shared instance from InstanceHolder serves every caller.
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // Nothing is cached here, so each call asks the module again.
    CoroutineDispatcher dispatcher = CoroutinesDispatchersModule.INSTANCE.providesIoDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final CoroutinesDispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesIoDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesIoDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
