/*
 * Binds AddFlightFragment as AddFlightView and AddFlightPresenter as AddFlightContract for the
 * add-flight screen.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import addflight.AddFlightContract
import addflight.AddFlightPresenter
import addflight.AddFlightView
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AddFlightModule {
    /**
     * Resolving this needs an AddFlightFragment binding, such as AddFlightFragmentModule's cast of
     * the Fragment.
     */
    @Binds
    abstract fun bindFragment(fragment: AddFlightFragment): AddFlightView

    @Binds
    abstract fun bindPresenter(presenter: AddFlightPresenter): AddFlightContract
}
