/*
 * Exposes the component's Activity as Auth0LoginActivity; the cast throws ClassCastException for
 * any other activity.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import dagger.Module
import dagger.Provides

@Module
object Auth0LoginActivityModule {

    @Provides
    fun provideView(activity: Activity): Auth0LoginActivity =
        activity as Auth0LoginActivity
}
