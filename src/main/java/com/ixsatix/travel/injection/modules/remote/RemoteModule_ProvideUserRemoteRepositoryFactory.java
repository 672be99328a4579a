/*
 * Builds a UserRemoteRepository from a MerchantHeaderInterceptor, a RoadmapService, two
 * home-location mappers and AppSettings by delegating to RemoteModule.provideUserRemoteRepository.
 * The instance stores the module and five providers and resolves nothing until get(). get() then
 * fetches all five values and hands them to the static provideUserRemoteRepository, which calls
 * the module, passes the result to c.c and returns it. No repository is held between calls, so
 * each get() repeats the module call.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.network.MerchantHeaderInterceptor;

import mappers2.HomeLocationMapper;
import mappers2.HomeLocationSuggestionMapper;

import settings2.AppSettings;

/**
 * Declared against raw Provider, so through the interface get() returns Object; the override
 * narrows the return to UserRemoteRepository.
 */
public final class RemoteModule_ProvideUserRemoteRepositoryFactory implements Provider {
    private final RemoteModule module;

    /**
     * Supplies the MerchantHeaderInterceptor, which the module receives as its first argument,
     * ahead of the RoadmapService.
     */
    private final Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider;

    private final Provider<RoadmapService> roadmapServiceProvider;

    private final Provider<HomeLocationMapper> homeLocationMapperProvider;

    private final Provider<HomeLocationSuggestionMapper> homeSuggestionMapperProvider;

    /**
     * Supplies AppSettings, which the module receives as its last argument.
     */
    private final Provider<AppSettings> resourcesProvider;

    public RemoteModule_ProvideUserRemoteRepositoryFactory(RemoteModule module,
            Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
            Provider<RoadmapService> roadmapServiceProvider,
            Provider<HomeLocationMapper> homeLocationMapperProvider,
            Provider<HomeLocationSuggestionMapper> homeSuggestionMapperProvider,
            Provider<AppSettings> resourcesProvider) {
        this.module = module;
        this.roadmapInterceptorProvider = roadmapInterceptorProvider;
        this.roadmapServiceProvider = roadmapServiceProvider;
        this.homeLocationMapperProvider = homeLocationMapperProvider;
        this.homeSuggestionMapperProvider = homeSuggestionMapperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static RemoteModule_ProvideUserRemoteRepositoryFactory create(RemoteModule module,
            Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
            Provider<RoadmapService> roadmapServiceProvider,
            Provider<HomeLocationMapper> homeLocationMapperProvider,
            Provider<HomeLocationSuggestionMapper> homeSuggestionMapperProvider,
            Provider<AppSettings> resourcesProvider) {
        return new RemoteModule_ProvideUserRemoteRepositoryFactory(module, roadmapInterceptorProvider, roadmapServiceProvider, homeLocationMapperProvider, homeSuggestionMapperProvider, resourcesProvider);
    }

    /**
     * Takes concrete values in the module's parameter order, so a caller that already holds every
     * dependency can skip the providers.
     */
    public static UserRemoteRepository provideUserRemoteRepository(RemoteModule instance,
            MerchantHeaderInterceptor roadmapInterceptor, RoadmapService roadmapService,
            HomeLocationMapper homeLocationMapper, HomeLocationSuggestionMapper homeSuggestionMapper,
            AppSettings resources) {
        UserRemoteRepository repository = instance.provideUserRemoteRepository(roadmapInterceptor, roadmapService, homeLocationMapper, homeSuggestionMapper, resources);
        c.c(repository);
        return repository;
    }

    @Override
    public UserRemoteRepository get() {
        // The five providers are resolved left to right before the module runs; if one of them
        // throws, the rest are not asked.
        return provideUserRemoteRepository(module, roadmapInterceptorProvider.get(), roadmapServiceProvider.get(), homeLocationMapperProvider.get(), homeSuggestionMapperProvider.get(), resourcesProvider.get());
    }
}
