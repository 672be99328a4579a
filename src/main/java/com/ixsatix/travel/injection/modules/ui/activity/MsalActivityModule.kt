/*
 * Narrows the injected Activity to MsalActivity for MsalModule; any other activity type fails the
 * cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import dagger.Module
import dagger.Provides

@Module
object MsalActivityModule {

    @Provides
    fun provideView(activity: Activity): MsalActivity = activity as MsalActivity

}
