/*
 * Casts the component's Activity to CustomTabDeepLinkActivity, throwing ClassCastException when
 * the activity is of another type.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity
import dagger.Module
import dagger.Provides

@Module
object CustomTabDeeplinkActivityModule {

    @Provides
    fun provideView(activity: Activity): CustomTabDeepLinkActivity =
        activity as CustomTabDeepLinkActivity
}
