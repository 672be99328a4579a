/*
 * Supplies an UberService built by RemoteModule.provideUberService from a Context. get() resolves
 * the Context provider on each call, calls the module through the static provideUberService, and
 * passes the result to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.uber.UberService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideUberServiceFactory implements Provider {
    private final RemoteModule module;

    private final Provider<Context> contextProvider;

    public RemoteModule_ProvideUberServiceFactory(RemoteModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RemoteModule_ProvideUberServiceFactory create(RemoteModule module,
            Provider<Context> contextProvider) {
        return new RemoteModule_ProvideUberServiceFactory(module, contextProvider);
    }

    /**
     * Usable without a provider when a Context is already at hand; each call reaches the module
     * once.
     */
    public static UberService provideUberService(RemoteModule instance, Context context) {
        UberService service = instance.provideUberService(context);
        c.c(service);
        return service;
    }

    @Override
    public UberService get() {
        return provideUberService(module, contextProvider.get());
    }
}
