/*
 * Provides TripEditActivity by casting the graph's Activity, so an activity of another type throws
 * ClassCastException when this binding is requested.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import dagger.Module
import dagger.Provides

@Module
object TripEditActivityModule {

    @Provides
    fun provideView(activity: Activity) = activity as TripEditActivity
}
