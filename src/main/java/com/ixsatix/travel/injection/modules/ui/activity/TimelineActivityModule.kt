/*
 * Provides TimelineActivity by casting the graph's Activity, so any other Activity subclass throws
 * ClassCastException.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import dagger.Module
import dagger.Provides

@Module
object TimelineActivityModule {

    @Provides
    fun provideView(activity: Activity) = activity as TimelineActivity
}
