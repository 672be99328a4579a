/*
 * Resolves DiscoverPresenterContract to DiscoverPresenter and DiscoverView to DiscoverActivity,
 * the instance DiscoverActivityModule casts from the Activity.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import dagger.Binds
import dagger.Module
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract
import discover2.DiscoverView

@Module
abstract class DiscoverModule {

    @Binds
    abstract fun bindPresenter(presenter: DiscoverPresenter): DiscoverPresenterContract

    @Binds
    abstract fun bindActivity(activity: DiscoverActivity): DiscoverView
}
