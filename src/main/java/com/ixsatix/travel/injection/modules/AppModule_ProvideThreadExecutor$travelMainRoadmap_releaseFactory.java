/*
 * Turns an AndroidExecutor into a ThreadExecutor through AppModule's
 * provideThreadExecutor$travelMainRoadmap_release. get() takes the AndroidExecutor from
 * jobExecutorProvider and hands it, with the stored module, to the static method. That method
 * returns the module's result after it has been passed to c.c.
 */
package com.ixsatix.travel.injection.modules;

import app.util.c;

import javax.inject.Provider;

import app.executor.AndroidExecutor;
import app.executor.ThreadExecutor;

public final class AppModule_ProvideThreadExecutor$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    /**
     * Supplies the AndroidExecutor given to the module as its only input.
     */
    private final Provider<AndroidExecutor> jobExecutorProvider;

    public AppModule_ProvideThreadExecutor$travelMainRoadmap_releaseFactory(AppModule module, Provider<AndroidExecutor> jobExecutorProvider) {
        this.module = module;
        this.jobExecutorProvider = jobExecutorProvider;
    }

    public static AppModule_ProvideThreadExecutor$travelMainRoadmap_releaseFactory create(AppModule module, Provider<AndroidExecutor> jobExecutorProvider) {
        return new AppModule_ProvideThreadExecutor$travelMainRoadmap_releaseFactory(module, jobExecutorProvider);
    }

    public static ThreadExecutor provideThreadExecutor$travelMainRoadmap_release(AppModule instance, AndroidExecutor androidExecutor) {
        ThreadExecutor executor = instance.provideThreadExecutor$travelMainRoadmap_release(androidExecutor);
        c.c(executor);
        return executor;
    }

    /**
     * Nothing is cached, so every call resolves jobExecutorProvider and calls the module again.
     */
    @Override
    public ThreadExecutor get() {
        return provideThreadExecutor$travelMainRoadmap_release(module, jobExecutorProvider.get());
    }
}
