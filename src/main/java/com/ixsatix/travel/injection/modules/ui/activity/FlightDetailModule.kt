package com.ixsatix.travel.injection.modules.ui.activity

import app.flightdetail2.FlightDetailPresenter
import app.flightdetail2.FlightDetailPresenterImpl
import app.flightdetail2.FlightDetailView
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import dagger.Binds
import dagger.Module

@Module
abstract class FlightDetailModule {
    /**
     * Requests for FlightDetailPresenter receive a FlightDetailPresenterImpl; swap the implementation
     * here, not at injection sites.
     */
    @Binds
    abstract fun bindPresenter(presenter: FlightDetailPresenterImpl): FlightDetailPresenter

    @Binds
    abstract fun bindActivity(activity: FlightDetailActivity): FlightDetailView
}
