package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import dagger.Binds
import dagger.Module
import itinerary.share2.FenvoVioPresenter
import itinerary.share2.FenvoVioPresenterImpl
import itinerary.share2.FenvoVioPresenterProvider

@Module
abstract class FenvoVioModule {

    /**
     * FenvoVioActivity is handed out as the FenvoVioPresenterProvider. Dagger requires
     * it to implement that interface.
     */
    @Binds
    abstract fun bindActivity(activity: FenvoVioActivity): FenvoVioPresenterProvider

    @Binds
    abstract fun bindPresenter(presenter: FenvoVioPresenterImpl): FenvoVioPresenter

}
