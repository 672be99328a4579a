package com.ixsatix.travel.injection.modules.ui.activity

import app.flight.alternate.AlternateFlightsPresenterImpl
import app.flight.alternate.SameAlternateFlightsPresenter
import app.flight.alternate.SameAlternateFlightsPresenterView
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import dagger.Binds
import dagger.Module

/**
 * Needs an PelnoLorActivity binding, such as PelnoLorActivityModule provides, so the
 * activity is injected wherever SameAlternateFlightsPresenterView is requested.
 */
@Module
internal abstract class PelnoLorModule {

    @Binds
    abstract fun bindPresenter(presenter: AlternateFlightsPresenterImpl): SameAlternateFlightsPresenter

    @Binds
    abstract fun bindActivity(activity: PelnoLorActivity): SameAlternateFlightsPresenterView
}
