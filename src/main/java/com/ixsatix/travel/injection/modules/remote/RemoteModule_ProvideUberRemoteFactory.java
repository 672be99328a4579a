/*
 * Produces an UberPublicTransportOptionsRemoteRepository by calling RemoteModule.provideUberRemote
 * with a Context, an UberPublicTransportOptionsMapper and AppSettings. The factory stores only
 * providers. Each get() resolves them and goes through the static provideUberRemote, which passes
 * the result to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.transport.UberPublicTransportOptionsRemoteRepository;

import uberoptions.UberPublicTransportOptionsMapper;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

/**
 * Implements raw Provider, so callers using the interface see get() as returning Object; the
 * override narrows it to the repository type.
 */
public final class RemoteModule_ProvideUberRemoteFactory implements Provider {
    private final RemoteModule module;

    private final Provider<Context> contextProvider;

    private final Provider<UberPublicTransportOptionsMapper> mapperProvider;

    private final Provider<AppSettings> resourcesProvider;

    public RemoteModule_ProvideUberRemoteFactory(RemoteModule module,
            Provider<Context> contextProvider,
            Provider<UberPublicTransportOptionsMapper> mapperProvider,
            Provider<AppSettings> resourcesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static entry point equivalent to the constructor; nothing is resolved at this point.
     */
    public static RemoteModule_ProvideUberRemoteFactory create(RemoteModule module,
            Provider<Context> contextProvider,
            Provider<UberPublicTransportOptionsMapper> mapperProvider,
            Provider<AppSettings> resourcesProvider) {
        return new RemoteModule_ProvideUberRemoteFactory(module, contextProvider, mapperProvider, resourcesProvider);
    }

    public static UberPublicTransportOptionsRemoteRepository provideUberRemote(RemoteModule instance,
            Context context, UberPublicTransportOptionsMapper mapper, AppSettings resources) {
        UberPublicTransportOptionsRemoteRepository repository = instance.provideUberRemote(context, mapper, resources);
        c.c(repository);
        return repository;
    }

    @Override
    public UberPublicTransportOptionsRemoteRepository get() {
        // Providers are resolved left to right, starting with the context, and a failure in any of
        // them stops before the module is called.
        return provideUberRemote(module, contextProvider.get(), mapperProvider.get(), resourcesProvider.get());
    }
}
