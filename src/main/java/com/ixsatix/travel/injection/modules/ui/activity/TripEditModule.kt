package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import dagger.Binds
import dagger.Module
import app.tripedit.TripEditContract
import app.tripedit.TripEditPresenter
import app.tripedit.TripEditPresenterImpl

@Module
internal abstract class TripEditModule {

    /**
     * TripEditContract resolves to TripEditPresenterImpl; TripEditPresenter resolves to the activity,
     * not a presenter class.
     */
    @Binds
    abstract fun bindPresenter(presenter: TripEditPresenterImpl): TripEditContract

    @Binds
    abstract fun bindActivity(activity: TripEditActivity): TripEditPresenter
}
