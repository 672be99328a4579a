/*
 * Maps a request for TripDetailContract to TripDetailPresenter and a request for
 * TripDetailPresenterFactory to TripDetailActivity. Both concrete types must be injectable in the
 * same graph, or Dagger fails to build the component.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import dagger.Binds
import dagger.Module
import app.tripdetail.TripDetailContract
import app.tripdetail.TripDetailPresenter
import app.tripdetail.TripDetailPresenterFactory

@Module
internal abstract class TripDetailModule {

    @Binds
    abstract fun bindPresenter(presenter: TripDetailPresenter): TripDetailContract

    @Binds
    abstract fun bindActivity(activity: TripDetailActivity): TripDetailPresenterFactory
}
