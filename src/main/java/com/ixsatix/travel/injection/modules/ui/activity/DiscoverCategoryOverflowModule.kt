/*
 * Maps DiscoverOverflowContract to DiscoverCategoryOverflowPresenter and DiscoverOverflowView to
 * DiscoverCategoryOverflowActivity; the activity instance comes from the cast in
 * DiscoverCategoryOverflowActivityModule, so both modules must be installed together.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.discover.overflow.DiscoverCategoryOverflowPresenter
import app.discover.overflow.DiscoverOverflowContract
import app.discover.overflow.DiscoverOverflowView
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import dagger.Binds
import dagger.Module

@Module
@Suppress("UnnecessaryAbstractClass")
internal abstract class DiscoverCategoryOverflowModule {

    @Binds
    abstract fun bindPresenter(
        activity: DiscoverCategoryOverflowPresenter
    ): DiscoverOverflowContract

    @Binds
    abstract fun bindActivity(activity: DiscoverCategoryOverflowActivity): DiscoverOverflowView
}
