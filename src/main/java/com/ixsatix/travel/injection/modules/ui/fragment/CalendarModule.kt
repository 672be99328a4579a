/*
 * Wires the calendar picker. CalendarFragment serves CalendarView, and CalendarPresenterImpl
 * serves CalendarPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import addmeeting.presenter.CalendarPresenter
import addmeeting.presenter.CalendarPresenterImpl
import addmeeting.presenter.CalendarView
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import dagger.Binds
import dagger.Module

@Module
abstract class CalendarModule {
    /**
     * The fragment instance comes from a binding such as CalendarFragmentModule. Dagger verifies
     * at compile time that it implements CalendarView.
     */
    @Binds
    abstract fun bindFragment(fragment: CalendarFragment): CalendarView

    @Binds
    abstract fun bindPresenter(presenter: CalendarPresenterImpl): CalendarPresenter
}
