/*
 * Narrows the injected Activity to PlaceDetailActivity and builds the place detail presenter in a
 * @Provides method. There it computes a flag from the locale and passes it alongside the
 * collaborators taken unchanged from the graph.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import android.content.Context
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import app.mapper.CoordinateMapper
import dagger.Module
import dagger.Provides
import app.mapping.DistanceBetweenCoordinatesUseCase
import app.extensions.getLocale
import app.placedetails.presentation.PlaceDetailsPresenter
import app.placedetails.presentation.PlaceDetailsPresenterImpl
import app.placedetails.presentation.PlaceDetailsView
import mapping.ApplicationModelMapper
import mapping.PlaceModelMapper
import app.place.GetPlacePhotoUrlsUseCase
import app.place.PlaceImageUrlsUseCase
import app.trips.GetLastKnownTripItemUseCase

@Module
object PlaceDetailActivityModule {

    /**
     * Fails with ClassCastException for any activity other than PlaceDetailActivity.
     */
    @Provides
    fun provideView(activity: Activity): PlaceDetailActivity = activity as PlaceDetailActivity

    /**
     * Unscoped, so Dagger calls it for each PlaceDetailsPresenter request. placeView is whatever
     * PlaceDetailsView is bound to, and PlaceDetailModule binds that to the activity.
     */
    @Provides
    fun providePoiPresenter(context: Context, placeView: PlaceDetailsView, getLastKnownTripItemUseCase: GetLastKnownTripItemUseCase,
            getDistanceBetweenCoordinatesUseCase: DistanceBetweenCoordinatesUseCase, getGooglePlacePhotoUseCase: PlaceImageUrlsUseCase,
            placePhotoUrlsUseCase: GetPlacePhotoUrlsUseCase, placePresentationMapper: PlaceModelMapper,
            placeOfficePresentationMapper: ApplicationModelMapper, coordinateMapper: CoordinateMapper): PlaceDetailsPresenter {
        // True only for the three-letter country codes usa or mmr, compared ignoring case. A
        // locale with iso3Country "USA" gives true; "DEU" gives false.
        val isOneGoogleApiRegion = context.getLocale().run { iso3Country.equals("usa", true) || iso3Country.equals("mmr", true) }

        return PlaceDetailsPresenterImpl(
                placeView,
                getLastKnownTripItemUseCase,
                getDistanceBetweenCoordinatesUseCase,
                getGooglePlacePhotoUseCase,
                placePhotoUrlsUseCase,
                placePresentationMapper,
                placeOfficePresentationMapper,
                coordinateMapper,
                isOneGoogleApiRegion)
    }

}
