/*
 * Narrows the injected Activity to MenuActivity for MenuModule; other activity types fail the
 * cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.menu.MenuActivity
import dagger.Module
import dagger.Provides

@Module
object MenuActivityModule {

    @Provides
    fun provideView(activity: Activity): MenuActivity = activity as MenuActivity

}
