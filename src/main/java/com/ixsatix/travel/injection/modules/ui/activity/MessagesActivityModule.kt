/*
 * Narrows the injected Activity to MessagesActivity for MessagesModule; other activity types fail
 * the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import dagger.Module
import dagger.Provides

@Module
object MessagesActivityModule {

    @Provides
    fun provideView(activity: Activity): MessagesActivity = activity as MessagesActivity

}
