/*
 * Narrows the injected Activity to SamlCompletionActivity for SamlCompletionModule; any other
 * activity type fails the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import dagger.Module
import dagger.Provides

@Module
object SamlCompletionActivityModule {

    @Provides
    fun provideView(activity: Activity): SamlCompletionActivity = activity as SamlCompletionActivity

}
