/*
 * Builds a PlaceDetailsPresenter for the place detail screen from nine dependencies, each held as
 * a javax.inject Provider. get() resolves all nine providers at call time and forwards the values
 * to the static providePoiPresenter. That method hands construction to the shared INSTANCE of
 * PlaceDetailActivityModule and runs the non-null provision check on the result. Nothing is
 * cached, so each get() resolves every provider again and asks the module once more; whether that
 * yields a new presenter depends on the module and the providers.
 */
package com.ixsatix.travel.injection.modules.ui.activity;

import android.content.Context;

import app.mapper.CoordinateMapper;

import app.mapping.DistanceBetweenCoordinatesUseCase;

import javax.inject.Provider;

import app.placedetails.presentation.PlaceDetailsPresenter;
import app.placedetails.presentation.PlaceDetailsView;

import mapping.ApplicationModelMapper;
import mapping.PlaceModelMapper;

import app.place.GetPlacePhotoUrlsUseCase;
import app.place.PlaceImageUrlsUseCase;

import provision.ProvisionChecks;

import app.trips.GetLastKnownTripItemUseCase;

public final class PlaceDetailActivityModule_ProvidePoiPresenterFactory implements Provider<PlaceDetailsPresenter> {
  /**
   * Providers are stored unresolved; none of them is called until get(), so building the factory
   * has no effect on the objects behind them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlaceDetailsView> placeViewProvider;

  private final Provider<GetLastKnownTripItemUseCase> getLastKnownTripItemUseCaseProvider;

  private final Provider<DistanceBetweenCoordinatesUseCase> getDistanceBetweenCoordinatesUseCaseProvider;

  /**
   * Despite its name, this field supplies a PlaceImageUrlsUseCase, which is passed as the fifth
   * argument of the module call.
   */
  private final Provider<PlaceImageUrlsUseCase> getGooglePlacePhotoUseCaseProvider;

  private final Provider<GetPlacePhotoUrlsUseCase> placePhotoUrlsUseCaseProvider;

  /**
   * This field supplies the PlaceModelMapper and the next field supplies the
   * ApplicationModelMapper; the names describe presentation mappers, but the types are what the
   * module receives.
   */
  private final Provider<PlaceModelMapper> placePresentationMapperProvider;

  private final Provider<ApplicationModelMapper> placeOfficePresentationMapperProvider;

  private final Provider<CoordinateMapper> coordinateMapperProvider;

  public PlaceDetailActivityModule_ProvidePoiPresenterFactory(Provider<Context> contextProvider,
      Provider<PlaceDetailsView> placeViewProvider,
      Provider<GetLastKnownTripItemUseCase> getLastKnownTripItemUseCaseProvider,
      Provider<DistanceBetweenCoordinatesUseCase> getDistanceBetweenCoordinatesUseCaseProvider,
      Provider<PlaceImageUrlsUseCase> getGooglePlacePhotoUseCaseProvider,
      Provider<GetPlacePhotoUrlsUseCase> placePhotoUrlsUseCaseProvider,
      Provider<PlaceModelMapper> placePresentationMapperProvider,
      Provider<ApplicationModelMapper> placeOfficePresentationMapperProvider,
      Provider<CoordinateMapper> coordinateMapperProvider) {
    this.contextProvider = contextProvider;
    this.placeViewProvider = placeViewProvider;
    this.getLastKnownTripItemUseCaseProvider = getLastKnownTripItemUseCaseProvider;
    this.getDistanceBetweenCoordinatesUseCaseProvider = getDistanceBetweenCoordinatesUseCaseProvider;
    this.getGooglePlacePhotoUseCaseProvider = getGooglePlacePhotoUseCaseProvider;
    this.placePhotoUrlsUseCaseProvider = placePhotoUrlsUseCaseProvider;
    this.placePresentationMapperProvider = placePresentationMapperProvider;
    this.placeOfficePresentationMapperProvider = placeOfficePresentationMapperProvider;
    this.coordinateMapperProvider = coordinateMapperProvider;
  }

  @Override
  public PlaceDetailsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are resolved in field order,
    // from context first to coordinate mapper last; reordering them changes the order in which any
    // provider side effects happen.
    return providePoiPresenter(contextProvider.get(), placeViewProvider.get(), getLastKnownTripItemUseCaseProvider.get(), getDistanceBetweenCoordinatesUseCaseProvider.get(), getGooglePlacePhotoUseCaseProvider.get(), placePhotoUrlsUseCaseProvider.get(), placePresentationMapperProvider.get(), placeOfficePresentationMapperProvider.get(), coordinateMapperProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the constructor and only forwards them.
   */
  public static PlaceDetailActivityModule_ProvidePoiPresenterFactory create(
      Provider<Context> contextProvider, Provider<PlaceDetailsView> placeViewProvider,
      Provider<GetLastKnownTripItemUseCase> getLastKnownTripItemUseCaseProvider,
      Provider<DistanceBetweenCoordinatesUseCase> getDistanceBetweenCoordinatesUseCaseProvider,
      Provider<PlaceImageUrlsUseCase> getGooglePlacePhotoUseCaseProvider,
      Provider<GetPlacePhotoUrlsUseCase> placePhotoUrlsUseCaseProvider,
      Provider<PlaceModelMapper> placePresentationMapperProvider,
      Provider<ApplicationModelMapper> placeOfficePresentationMapperProvider,
      Provider<CoordinateMapper> coordinateMapperProvider) {
    return new PlaceDetailActivityModule_ProvidePoiPresenterFactory(contextProvider, placeViewProvider, getLastKnownTripItemUseCaseProvider, getDistanceBetweenCoordinatesUseCaseProvider, getGooglePlacePhotoUseCaseProvider, placePhotoUrlsUseCaseProvider, placePresentationMapperProvider, placeOfficePresentationMapperProvider, coordinateMapperProvider);
  }

  /**
   * Callable with already resolved values and no factory instance; each parameter type is
   * distinct, so a swapped argument fails to compile.
   */
  public static PlaceDetailsPresenter providePoiPresenter(Context context,
      PlaceDetailsView placeView,
      GetLastKnownTripItemUseCase getLastKnownTripItemUseCase,
      DistanceBetweenCoordinatesUseCase getDistanceBetweenCoordinatesUseCase,
      PlaceImageUrlsUseCase getGooglePlacePhotoUseCase,
      GetPlacePhotoUrlsUseCase placePhotoUrlsUseCase, PlaceModelMapper placePresentationMapper,
      ApplicationModelMapper placeOfficePresentationMapper, CoordinateMapper coordinateMapper) {
    PlaceDetailsPresenter presenter = PlaceDetailActivityModule.INSTANCE.providePoiPresenter(context, placeView, getLastKnownTripItemUseCase, getDistanceBetweenCoordinatesUseCase, getGooglePlacePhotoUseCase, placePhotoUrlsUseCase, placePresentationMapper, placeOfficePresentationMapper, coordinateMapper);
    ProvisionChecks.requireNonNullProvision(presenter);
    return presenter;
  }
}
