/*
 * Supplies the main-immediate CoroutineDispatcher as a javax.inject Provider. get delegates to the
 * static providesMainImmediateDispatcher, which reads it from CoroutinesDispatchersModule.INSTANCE
 * and passes it to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory create() {
    // Returns one shared instance kept by the nested holder class, since the factory has no
    // fields.
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    // Each call queries the module again and keeps no copy of the result.
    CoroutineDispatcher dispatcher = CoroutinesDispatchersModule.INSTANCE.providesMainImmediateDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
