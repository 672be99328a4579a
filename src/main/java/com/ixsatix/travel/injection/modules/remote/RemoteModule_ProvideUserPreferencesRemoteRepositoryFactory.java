/*
 * Builds a UserPreferencesRemoteRepository from a RoadmapService, a CuisineConverter and a
 * DietaryPreferenceConverter by delegating to RemoteModule.provideUserPreferencesRemoteRepository.
 * The constructor and create only store the module and the three providers, and nothing is
 * resolved until get(). get() pulls each dependency and goes through the static method, which
 * calls the module, passes the result to c.c and returns it. Each get() therefore yields whatever
 * a fresh module call returns.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.preference.mapping.CuisineConverter;
import app.preference.mapping.DietaryPreferenceConverter;

public final class RemoteModule_ProvideUserPreferencesRemoteRepositoryFactory implements Provider {
    private final RemoteModule module;

    private final Provider<RoadmapService> roadmapServiceProvider;

    /**
     * Provides the CuisineConverter that the module receives as its second argument.
     */
    private final Provider<CuisineConverter> cuisinesRemoteMapperProvider;

    /**
     * Provides the DietaryPreferenceConverter that the module receives as its last argument.
     */
    private final Provider<DietaryPreferenceConverter> dietaryPreferencesRemoteMapperProvider;

    public RemoteModule_ProvideUserPreferencesRemoteRepositoryFactory(RemoteModule module,
            Provider<RoadmapService> roadmapServiceProvider,
            Provider<CuisineConverter> cuisinesRemoteMapperProvider,
            Provider<DietaryPreferenceConverter> dietaryPreferencesRemoteMapperProvider) {
        this.module = module;
        this.roadmapServiceProvider = roadmapServiceProvider;
        this.cuisinesRemoteMapperProvider = cuisinesRemoteMapperProvider;
        this.dietaryPreferencesRemoteMapperProvider = dietaryPreferencesRemoteMapperProvider;
    }

    /**
     * Static counterpart of the constructor with identical parameters; no provider is called here.
     */
    public static RemoteModule_ProvideUserPreferencesRemoteRepositoryFactory create(
            RemoteModule module, Provider<RoadmapService> roadmapServiceProvider,
            Provider<CuisineConverter> cuisinesRemoteMapperProvider,
            Provider<DietaryPreferenceConverter> dietaryPreferencesRemoteMapperProvider) {
        return new RemoteModule_ProvideUserPreferencesRemoteRepositoryFactory(module, roadmapServiceProvider, cuisinesRemoteMapperProvider, dietaryPreferencesRemoteMapperProvider);
    }

    public static UserPreferencesRemoteRepository provideUserPreferencesRemoteRepository(
            RemoteModule instance, RoadmapService roadmapService,
            CuisineConverter cuisinesRemoteMapper,
            DietaryPreferenceConverter dietaryPreferencesRemoteMapper) {
        UserPreferencesRemoteRepository repository = instance.provideUserPreferencesRemoteRepository(roadmapService, cuisinesRemoteMapper, dietaryPreferencesRemoteMapper);
        c.c(repository);
        return repository;
    }

    @Override
    public UserPreferencesRemoteRepository get() {
        // Providers are resolved in the order service, cuisine, dietary; an exception from any of
        // them prevents the module call.
        return provideUserPreferencesRemoteRepository(module, roadmapServiceProvider.get(), cuisinesRemoteMapperProvider.get(), dietaryPreferencesRemoteMapperProvider.get());
    }
}
