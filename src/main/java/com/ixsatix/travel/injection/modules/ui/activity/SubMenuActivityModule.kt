/*
 * Narrows the injected Activity to SubMenuActivity for SubMenuModule; other activity types fail
 * the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.menu.SubMenuActivity
import dagger.Module
import dagger.Provides

@Module
object SubMenuActivityModule {

    @Provides
    fun provideView(activity: Activity): SubMenuActivity = activity as SubMenuActivity

}
