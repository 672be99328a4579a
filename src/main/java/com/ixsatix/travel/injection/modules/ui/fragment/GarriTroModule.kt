package com.ixsatix.travel.injection.modules.ui.fragment

import app.search.cuisines.GarriTroPresenter
import app.search.cuisines.GarriTroPresenterImpl
import dagger.Binds
import dagger.Module

/**
 * The presenter is built on the GarriTroFragment that GarriTroFragmentModule casts.
 */
@Module
abstract class GarriTroModule {
    @Binds
    abstract fun bindPresenter(presenter: GarriTroPresenterImpl): GarriTroPresenter
}
