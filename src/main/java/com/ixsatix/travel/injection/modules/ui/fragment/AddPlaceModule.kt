/*
 * Binds AddPlaceFragment as AddPlaceView and AddPlacePresenter as AddPlacePresenterContract.
 * Because the module is internal, only code in the same Kotlin module can reference it.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.addplace.presentation.AddPlacePresenter
import app.addplace.presentation.AddPlacePresenterContract
import app.addplace.presentation.AddPlaceView
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import dagger.Binds
import dagger.Module

@Module
internal abstract class AddPlaceModule {
    @Binds
    abstract fun bindFragment(fragment: AddPlaceFragment): AddPlaceView

    /**
     * Requests for AddPlacePresenterContract receive the AddPlacePresenter that Dagger builds or
     * finds in the graph.
     */
    @Binds
    abstract fun bindPresenter(presenter: AddPlacePresenter): AddPlacePresenterContract
}
