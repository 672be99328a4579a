package com.ixsatix.travel.injection.modules.ui.activity

import app.lorvalor.LorvaLorPresenter
import app.lorvalor.LorvaLorPresenterImpl
import app.lorvalor.LorvaLorView
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import dagger.Binds
import dagger.Module

/**
 * Maps LorvaLorPresenter to its Impl; the activity type must be bound too, as
 * LorvaLorActivityModule does.
 */
@Module
internal abstract class LorvaLorModule {
    @Binds
    abstract fun bindPresenter(presenter: LorvaLorPresenterImpl): LorvaLorPresenter

    @Binds
    abstract fun bindActivity(activity: LorvaLorActivity): LorvaLorView
}
