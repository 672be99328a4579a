/*
 * Builds a FirebaseAnalyticsTracker from a FirebaseAnalytics instance and an AppDependencies
 * value, each drawn from its own provider, by delegating to AppModule. get() resolves both
 * providers and hands the values to the static method. That method calls the module, passes the
 * tracker to c.c and returns it. Nothing is cached between calls.
 */
package com.ixsatix.travel.injection.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import injection4.AppDependencies;

import app.analytics2.FirebaseAnalyticsTracker;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsProviderFactory implements Provider {
    private final AppModule module;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Supplies the AppDependencies value that the module receives as its second argument.
     */
    private final Provider<AppDependencies> mapperProvider;

    public AppModule_ProvideFirebaseAnalyticsProviderFactory(AppModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppDependencies> mapperProvider) {
        this.module = module;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static AppModule_ProvideFirebaseAnalyticsProviderFactory create(AppModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppDependencies> mapperProvider) {
        return new AppModule_ProvideFirebaseAnalyticsProviderFactory(module, firebaseAnalyticsProvider, mapperProvider);
    }

    public static FirebaseAnalyticsTracker provideFirebaseAnalyticsProvider(AppModule instance, FirebaseAnalytics firebaseAnalytics, AppDependencies mapper) {
        FirebaseAnalyticsTracker tracker = instance.provideFirebaseAnalyticsProvider(firebaseAnalytics, mapper);
        c.c(tracker);
        return tracker;
    }

    /**
     * Java evaluates arguments left to right, so firebaseAnalyticsProvider is asked before
     * mapperProvider. If the first one throws, the second is never called.
     */
    @Override
    public FirebaseAnalyticsTracker get() {
        return provideFirebaseAnalyticsProvider(module, firebaseAnalyticsProvider.get(), mapperProvider.get());
    }
}
