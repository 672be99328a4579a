package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import dagger.Module
import dagger.Provides

@Module
object SolmeMexActivityModule {

    /**
     * Narrows Activity for SolmeMexModule's binding. Any other activity type fails the cast.
     */
    @Provides
    fun provideView(activity: Activity): SolmeMexActivity = activity as SolmeMexActivity

}
