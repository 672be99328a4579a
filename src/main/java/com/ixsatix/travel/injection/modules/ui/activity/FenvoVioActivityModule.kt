package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import dagger.Module
import dagger.Provides

@Module
object FenvoVioActivityModule {

    /**
     * Narrows Activity for FenvoVioModule's binding. Any other activity type fails the cast.
     */
    @Provides
    fun provideView(activity: Activity): FenvoVioActivity = activity as FenvoVioActivity

}
