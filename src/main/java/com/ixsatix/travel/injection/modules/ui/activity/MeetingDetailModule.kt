/*
 * Wires the meeting detail screen: the activity serves as MeetingDetailPresenterProvider, and
 * MeetingDetailPresenter requests resolve to MeetingDetailPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import dagger.Binds
import dagger.Module
import ui.meeting.MeetingDetailPresenter
import ui.meeting.MeetingDetailPresenterImpl
import ui.meeting.MeetingDetailPresenterProvider

@Module
abstract class MeetingDetailModule {

    /**
     * Compiles only if MeetingDetailActivity implements MeetingDetailPresenterProvider.
     */
    @Binds
    abstract fun bindActivity(activity: MeetingDetailActivity): MeetingDetailPresenterProvider

    @Binds
    abstract fun bindPresenter(presenter: MeetingDetailPresenterImpl): MeetingDetailPresenter

}
