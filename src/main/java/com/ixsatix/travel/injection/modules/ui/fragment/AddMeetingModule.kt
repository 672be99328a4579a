/*
 * Wires the meeting screen. AddMeetingView is the fragment, and AddMeetingPresenter is
 * AddMeetingPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import addmeeting.presenter.AddMeetingPresenter
import addmeeting.presenter.AddMeetingPresenterImpl
import addmeeting.presenter.AddMeetingView
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AddMeetingModule {
    /**
     * Compile-time checking makes sure AddMeetingFragment implements AddMeetingView. The fragment
     * instance must come from a binding such as AddMeetingFragmentModule.
     */
    @Binds
    abstract fun bindFragment(fragment: AddMeetingFragment): AddMeetingView

    @Binds
    abstract fun bindPresenter(presenter: AddMeetingPresenterImpl): AddMeetingPresenter
}
