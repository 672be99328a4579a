/*
 * Routes CarRentalDetailsContract requests to CarRentalDetailsPresenter and CarRentalDetailsView
 * requests to CarRentalDetailActivity, which CarRentalDetailActivityModule obtains by casting;
 * Binds adds no wrapper, so the underlying instance is returned.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.carrental.details.CarRentalDetailsContract
import app.carrental.details.CarRentalDetailsPresenter
import app.carrental.details.CarRentalDetailsView
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import dagger.Binds
import dagger.Module

@Module
internal abstract class CarRentalDetailModule {

    @Binds
    abstract fun bindPresenter(presenter: CarRentalDetailsPresenter): CarRentalDetailsContract

    @Binds
    abstract fun bindActivity(activity: CarRentalDetailActivity): CarRentalDetailsView
}
