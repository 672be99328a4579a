/*
 * Binds PlaceDetailActivity as PlaceDetailsView, the view that PlaceDetailActivityModule passes
 * into the presenter it builds.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import dagger.Binds
import dagger.Module
import app.placedetails.presentation.PlaceDetailsView

@Module
abstract class PlaceDetailModule {

    @Binds
    abstract fun bindActivity(activity: PlaceDetailActivity): PlaceDetailsView

}
