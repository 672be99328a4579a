/*
 * Adapts a UiThread into a PostExecutionThread through AppModule's
 * providePostExecutionThread$travelMainRoadmap_release. get() takes a UiThread from
 * uiThreadProvider and passes it, with the stored module, to the static method. That method
 * returns the module's result after passing it to c.c.
 */
package com.ixsatix.travel.injection.modules;

import com.ixsatix.travel.injection.modules.ui.UiThread;

import app.util.c;

import javax.inject.Provider;

import app.executor.PostExecutionThread;

public final class AppModule_ProvidePostExecutionThread$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    private final Provider<UiThread> uiThreadProvider;

    public AppModule_ProvidePostExecutionThread$travelMainRoadmap_releaseFactory(AppModule module, Provider<UiThread> uiThreadProvider) {
        this.module = module;
        this.uiThreadProvider = uiThreadProvider;
    }

    public static AppModule_ProvidePostExecutionThread$travelMainRoadmap_releaseFactory create(AppModule module, Provider<UiThread> uiThreadProvider) {
        return new AppModule_ProvidePostExecutionThread$travelMainRoadmap_releaseFactory(module, uiThreadProvider);
    }

    /**
     * The module decides which PostExecutionThread to return for the given UiThread. This method
     * adds only the c.c call before handing it back.
     */
    public static PostExecutionThread providePostExecutionThread$travelMainRoadmap_release(AppModule instance, UiThread uiThread) {
        PostExecutionThread thread = instance.providePostExecutionThread$travelMainRoadmap_release(uiThread);
        c.c(thread);
        return thread;
    }

    /**
     * uiThreadProvider is asked on every call, because no result is retained.
     */
    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread$travelMainRoadmap_release(module, uiThreadProvider.get());
    }
}
