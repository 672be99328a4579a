/*
 * Provides a NotificationLocalDatastore by handing a Context and a ContextHolder, each from its
 * own provider, to AppModule's provideNotificationImpl$travelMainRoadmap_release. get() resolves
 * both inputs and calls the static method, which returns the module's result after passing it to
 * c.c. Each get() repeats the whole chain, because no instance is kept here.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.notification.NotificationLocalDatastore;

import app.util.c;

import javax.inject.Provider;

import app.context.ContextHolder;

public final class AppModule_ProvideNotificationImpl$travelMainRoadmap_releaseFactory implements Provider {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ContextHolder passed to the module as its second argument.
     */
    private final Provider<ContextHolder> mapperProvider;

    public AppModule_ProvideNotificationImpl$travelMainRoadmap_releaseFactory(AppModule module, Provider<Context> contextProvider, Provider<ContextHolder> mapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
    }

    public static AppModule_ProvideNotificationImpl$travelMainRoadmap_releaseFactory create(AppModule module, Provider<Context> contextProvider, Provider<ContextHolder> mapperProvider) {
        return new AppModule_ProvideNotificationImpl$travelMainRoadmap_releaseFactory(module, contextProvider, mapperProvider);
    }

    public static NotificationLocalDatastore provideNotificationImpl$travelMainRoadmap_release(AppModule instance, Context context, ContextHolder mapper) {
        NotificationLocalDatastore datastore = instance.provideNotificationImpl$travelMainRoadmap_release(context, mapper);
        c.c(datastore);
        return datastore;
    }

    /**
     * contextProvider.get() runs first, then mapperProvider.get(), then the module call. An
     * exception from either provider stops the module from being reached.
     */
    @Override
    public NotificationLocalDatastore get() {
        return provideNotificationImpl$travelMainRoadmap_release(module, contextProvider.get(), mapperProvider.get());
    }
}
