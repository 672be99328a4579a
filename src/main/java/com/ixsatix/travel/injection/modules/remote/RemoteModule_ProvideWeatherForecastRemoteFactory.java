/*
 * Supplies a WeatherForecastRemoteDatastore by passing a RoadmapService and a
 * WeatherForecastMapper to RemoteModule.provideWeatherForecastRemote. get() resolves both
 * providers, service first, and routes them through the static provideWeatherForecastRemote, which
 * passes the result to c.c before returning it. Nothing is cached, so each get() calls the module
 * again.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.weather.WeatherForecastMapper;

import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideWeatherForecastRemoteFactory implements Provider {
    private final RemoteModule module;

    private final Provider<RoadmapService> serviceProvider;

    private final Provider<WeatherForecastMapper> mapperProvider;

    public RemoteModule_ProvideWeatherForecastRemoteFactory(RemoteModule module,
            Provider<RoadmapService> serviceProvider, Provider<WeatherForecastMapper> mapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RemoteModule_ProvideWeatherForecastRemoteFactory create(RemoteModule module,
            Provider<RoadmapService> serviceProvider, Provider<WeatherForecastMapper> mapperProvider) {
        return new RemoteModule_ProvideWeatherForecastRemoteFactory(module, serviceProvider, mapperProvider);
    }

    /**
     * Works without providers for a caller that already holds the service and mapper; the
     * datastore comes straight from the module.
     */
    public static WeatherForecastRemoteDatastore provideWeatherForecastRemote(RemoteModule instance,
            RoadmapService service, WeatherForecastMapper mapper) {
        WeatherForecastRemoteDatastore datastore = instance.provideWeatherForecastRemote(service, mapper);
        c.c(datastore);
        return datastore;
    }

    @Override
    public WeatherForecastRemoteDatastore get() {
        // If serviceProvider throws, mapperProvider is never asked.
        return provideWeatherForecastRemote(module, serviceProvider.get(), mapperProvider.get());
    }
}
