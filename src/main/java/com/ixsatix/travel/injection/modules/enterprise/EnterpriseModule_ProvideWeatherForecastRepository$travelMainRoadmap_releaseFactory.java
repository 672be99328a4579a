/*
 * Builds a WeatherForecastRepository through EnterpriseModule from a
 * WeatherForecastRemoteDatastore supplied by an injected Provider. get() resolves the Provider and
 * forwards the store, along with the module, to the static provide method. That method calls the
 * module, passes the result to c.c and returns it. No result is kept, so every get() call produces
 * a new module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideWeatherForecastRepository$travelMainRoadmap_releaseFactory implements Provider<WeatherForecastRepository> {
  private final EnterpriseModule module;

  /**
   * The sole datastore dependency; it is set once in the constructor.
   */
  private final Provider<WeatherForecastRemoteDatastore> weatherForecastRemoteProvider;

  public EnterpriseModule_ProvideWeatherForecastRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<WeatherForecastRemoteDatastore> weatherForecastRemoteProvider) {
    this.module = module;
    this.weatherForecastRemoteProvider = weatherForecastRemoteProvider;
  }

  @Override
  public WeatherForecastRepository get() {
    // Resolved on each call, so whether the same remote store is reused is up to the Provider, not
    // this class.
    return provideWeatherForecastRepository$travelMainRoadmap_release(module, weatherForecastRemoteProvider.get());
  }

  public static EnterpriseModule_ProvideWeatherForecastRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<WeatherForecastRemoteDatastore> weatherForecastRemoteProvider) {
    return new EnterpriseModule_ProvideWeatherForecastRepository$travelMainRoadmap_releaseFactory(module, weatherForecastRemoteProvider);
  }

  /**
   * Usable directly by a caller that already has the remote store.
   */
  public static WeatherForecastRepository provideWeatherForecastRepository$travelMainRoadmap_release(
      EnterpriseModule instance, WeatherForecastRemoteDatastore weatherForecastRemote) {
    WeatherForecastRepository repository = instance.provideWeatherForecastRepository$travelMainRoadmap_release(weatherForecastRemote);
    c.c(repository);
    return repository;
  }
}
