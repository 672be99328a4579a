/*
 * Exposes the Activity as DiscoverActivity; the cast throws ClassCastException for any other
 * activity.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import dagger.Module
import dagger.Provides

@Module
object DiscoverActivityModule {

    @Provides
    fun provideView(activity: Activity): DiscoverActivity {
        return activity as DiscoverActivity
    }
}
