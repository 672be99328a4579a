/*
 * Binds TrainDetailPresenter to TrainDetailPresenterImpl and TrainDetailView to
 * TrainDetailActivity. Code that asks for either interface gets the concrete instance, because a
 * @Binds method hands each request to the concrete type's own binding and creates nothing itself.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import dagger.Binds
import dagger.Module
import app.traindetail2.TrainDetailPresenter
import app.traindetail2.TrainDetailPresenterImpl
import app.traindetail2.TrainDetailView

@Module
internal abstract class TrainDetailModule {
    @Binds
    abstract fun bindPresenter(presenter: TrainDetailPresenterImpl): TrainDetailPresenter

    @Binds
    abstract fun bindActivity(activity: TrainDetailActivity): TrainDetailView
}
