/*
 * Provides WebActivity by casting the graph's Activity. The return type is inferred as
 * WebActivity, and an activity of another type throws ClassCastException.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.web.WebActivity
import dagger.Module
import dagger.Provides

@Module
object WebActivityModule {

    @Provides
    fun provideView(activity: Activity) = (activity as WebActivity)
}
