/*
 * Supplies a FirebaseAnalytics instance through the javax.inject Provider interface by delegating
 * to AppModule. get() takes a Context from contextProvider and passes it, with the stored module,
 * to the static provideFirebaseAnalytics. That method calls the module, passes the result to c.c
 * and returns the same object.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
        FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
        c.c(analytics);
        return analytics;
    }

    /**
     * No result is kept here, so every call asks contextProvider and the module again.
     */
    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(module, contextProvider.get());
    }
}
