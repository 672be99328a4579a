/*
 * Maps CarServicePresenter to CarServicePresenterImpl and CarServiceView to
 * CarServiceDetailActivity, so the presenter receives the activity cast in
 * CarServiceDetailActivityModule whenever it asks for its view.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.carservice.presenter.CarServicePresenter
import app.carservice.presenter.CarServicePresenterImpl
import app.carservice.presenter.CarServiceView
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import dagger.Binds
import dagger.Module

@Module
internal abstract class CarServiceDetailModule {

    @Binds
    abstract fun bindPresenter(presenter: CarServicePresenterImpl): CarServicePresenter

    @Binds
    abstract fun bindActivity(activity: CarServiceDetailActivity): CarServiceView
}
