/*
 * Provides a PreferencesHelper that AppModule builds from an Application rather than a plain
 * Context. get() draws the Application from applicationProvider and passes it, with the stored
 * module, to the static method. That method calls the module, passes the helper to c.c and returns
 * it.
 */
package com.ixsatix.travel.injection.modules;

import android.app.Application;

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;

import app.util.c;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelper$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    /**
     * Must yield an Application; a Provider of any other Context type does not match this
     * constructor.
     */
    private final Provider<Application> applicationProvider;

    public AppModule_ProvidePreferencesHelper$travelMainRoadmap_releaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppModule_ProvidePreferencesHelper$travelMainRoadmap_releaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvidePreferencesHelper$travelMainRoadmap_releaseFactory(module, applicationProvider);
    }

    public static PreferencesHelper providePreferencesHelper$travelMainRoadmap_release(AppModule instance, Application application) {
        PreferencesHelper helper = instance.providePreferencesHelper$travelMainRoadmap_release(application);
        c.c(helper);
        return helper;
    }

    /**
     * No helper is cached here, so each call repeats the provider lookup and the module call.
     */
    @Override
    public PreferencesHelper get() {
        return providePreferencesHelper$travelMainRoadmap_release(module, applicationProvider.get());
    }
}
