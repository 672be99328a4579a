package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import uu.c0_2;

public final class CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory implements Provider {
  /**
   * get() and the static method give the same result; the static form lets callers skip the
   * Provider wrapper.
   */
  @Override
  public c0_2 get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static c0_2 providesMainImmediateDispatcher() {
    c0_2 dispatcher = CoroutinesDispatchersModule.INSTANCE.providesMainImmediateDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, not when the outer class loads.
     */
    private static final CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
