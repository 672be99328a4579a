/*
 * Narrows the injected Activity to MessageDetailActivity for MessageDetailsModule; any other
 * activity type fails the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import dagger.Module
import dagger.Provides

@Module
object MessageDetailsActivityModule {

    @Provides
    fun provideView(activity: Activity): MessageDetailActivity = activity as MessageDetailActivity

}
