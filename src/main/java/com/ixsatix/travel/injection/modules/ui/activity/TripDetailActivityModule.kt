/*
 * Provides TripDetailActivity by casting the Activity in the graph, so injecting it under any
 * other activity throws ClassCastException when it is provided.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import dagger.Module
import dagger.Provides

@Module
object TripDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): TripDetailActivity {
        return activity as TripDetailActivity
    }
}
