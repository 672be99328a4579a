/*
 * Supplies TripItemSelectorActivity by casting the Activity bound in the graph. The return type
 * follows from the cast, and any other activity throws ClassCastException.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import dagger.Module
import dagger.Provides

@Module
object TripItemSelectorActivityModule {

    @Provides
    fun provideView(activity: Activity) =
        activity as TripItemSelectorActivity
}
