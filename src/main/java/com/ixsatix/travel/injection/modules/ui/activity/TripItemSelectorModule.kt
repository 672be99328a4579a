/*
 * Binds TripItemSelectorContract to TripItemSelectorPresenter and TripItemSelectorView to
 * TripItemSelectorActivity. These delegating bindings create no instances of their own, so each
 * request is resolved through the concrete type's own binding.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import dagger.Binds
import dagger.Module
import app.tripedit.TripItemSelectorContract
import app.tripedit.TripItemSelectorPresenter
import app.tripedit.TripItemSelectorView

@Module
internal abstract class TripItemSelectorModule {

    @Binds
    abstract fun bindPresenter(presenter: TripItemSelectorPresenter): TripItemSelectorContract

    @Binds
    abstract fun bindActivity(activity: TripItemSelectorActivity): TripItemSelectorView
}
