/*
 * Binds PelnoLorCardFragment as AlternateFlightsPresenterView and NoOpAlternateFlightsPresenter as
 * AlternateFlightsPresenter. Whoever injects these interfaces in this graph gets those two
 * objects.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.flight.alternate.AlternateFlightsPresenter
import app.flight.alternate.AlternateFlightsPresenterView
import app.flight.alternate.NoOpAlternateFlightsPresenter
import app.pelnolor.ui.PelnoLorCardFragment
import dagger.Binds
import dagger.Module

@Module
abstract class PelnoLorCardModule {

    /**
     * The fragment must be bound elsewhere, such as in PelnoLorCardFragmentModule, and must
     * implement AlternateFlightsPresenterView.
     */
    @Binds
    abstract fun bindFragment(fragment: PelnoLorCardFragment): AlternateFlightsPresenterView

    /**
     * Requests for AlternateFlightsPresenter receive NoOpAlternateFlightsPresenter.
     */
    @Binds
    abstract fun bindPresenter(presenter: NoOpAlternateFlightsPresenter): AlternateFlightsPresenter
}
