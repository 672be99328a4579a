/*
 * Produces an UberLoginRemoteRepository from an UberService, AppSettings and a Context by
 * delegating to RemoteModule.provideUberLoginRemoteRepository. Each get() resolves the three
 * providers and routes them through the static method, which passes the result to c.c before
 * returning it, so no repository is kept between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository;
import com.ixsatix.travel.remote.uber.UberService;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

public final class RemoteModule_ProvideUberLoginRemoteRepositoryFactory implements Provider {
    private final RemoteModule module;

    private final Provider<UberService> uberServiceProvider;

    /**
     * Supplies AppSettings, which the module receives as its second argument.
     */
    private final Provider<AppSettings> resourcesProvider;

    private final Provider<Context> contextProvider;

    public RemoteModule_ProvideUberLoginRemoteRepositoryFactory(RemoteModule module,
            Provider<UberService> uberServiceProvider, Provider<AppSettings> resourcesProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.uberServiceProvider = uberServiceProvider;
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
    }

    public static RemoteModule_ProvideUberLoginRemoteRepositoryFactory create(RemoteModule module,
            Provider<UberService> uberServiceProvider, Provider<AppSettings> resourcesProvider,
            Provider<Context> contextProvider) {
        return new RemoteModule_ProvideUberLoginRemoteRepositoryFactory(module, uberServiceProvider, resourcesProvider, contextProvider);
    }

    public static UberLoginRemoteRepository provideUberLoginRemoteRepository(RemoteModule instance,
            UberService uberService, AppSettings resources, Context context) {
        // The module receives uberService, resources and context in that order, matching the order
        // in which get() resolves its providers.
        UberLoginRemoteRepository repository = instance.provideUberLoginRemoteRepository(uberService, resources, context);
        c.c(repository);
        return repository;
    }

    @Override
    public UberLoginRemoteRepository get() {
        // All three providers are asked again on every call, and the module is called again each
        // time.
        return provideUberLoginRemoteRepository(module, uberServiceProvider.get(), resourcesProvider.get(), contextProvider.get());
    }
}
