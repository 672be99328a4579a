/*
 * Narrows the injected Activity to MeetingDetailActivity for MeetingDetailModule's binding; any
 * other activity type throws ClassCastException at runtime.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import dagger.Module
import dagger.Provides

@Module
object MeetingDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): MeetingDetailActivity = activity as MeetingDetailActivity

}
