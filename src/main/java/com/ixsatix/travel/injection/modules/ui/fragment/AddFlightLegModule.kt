/*
 * Wires the flight-leg screen. The fragment satisfies AddFlightLegView, and AddFlightLegPresenter
 * satisfies AddFlightLegContract.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import addflight.AddFlightLegContract
import addflight.AddFlightLegPresenter
import addflight.AddFlightLegView
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AddFlightLegModule {
    /**
     * The argument is returned as the interface, so no new object is created. AddFlightLegFragment
     * must be provided elsewhere in the graph.
     */
    @Binds
    abstract fun bindFragment(fragment: AddFlightLegFragment): AddFlightLegView

    @Binds
    abstract fun bindPresenter(presenter: AddFlightLegPresenter): AddFlightLegContract
}
