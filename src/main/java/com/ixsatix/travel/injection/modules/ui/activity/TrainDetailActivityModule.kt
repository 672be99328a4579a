/*
 * Exposes the graph's Activity as TrainDetailActivity by casting it, so any other Activity class
 * throws ClassCastException when this provider runs.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import dagger.Module
import dagger.Provides

@Module
internal object TrainDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): TrainDetailActivity = activity as TrainDetailActivity
}
