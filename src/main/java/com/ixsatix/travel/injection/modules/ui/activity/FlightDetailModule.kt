package com.ixsatix.travel.injection.modules.ui.activity

import app.flightdetail2.FlightDetailPresenter
import app.flightdetail2.FlightDetailPresenter2
import app.flightdetail2.FlightDetailView
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import dagger.Binds
import dagger.Module

@Module
abstract class FlightDetailModule {
    /**
     * Requests for FlightDetailPresenter receive a FlightDetailPresenter2; swap the implementation
     * here, not at injection sites.
     */
    @Binds
    abstract fun bindPresenter(presenter: FlightDetailPresenter2): FlightDetailPresenter

    @Binds
    abstract fun bindActivity(activity: FlightDetailActivity): FlightDetailView
}
