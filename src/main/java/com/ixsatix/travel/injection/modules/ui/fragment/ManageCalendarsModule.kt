/*
 * Binds ManageCalendarsFragment as CalendarsView and CalendarsPresenterImpl as CalendarsPresenter
 * for the calendar-management screen.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.calendar.CalendarsPresenter
import app.calendar.CalendarsPresenterImpl
import app.calendar.CalendarsView
import dagger.Binds
import dagger.Module
import calendar.account.ManageCalendarsFragment

@Module
abstract class ManageCalendarsModule {
    @Binds
    abstract fun bindFragment(fragment: ManageCalendarsFragment): CalendarsView

    /**
     * Injecting CalendarsPresenter yields the CalendarsPresenterImpl that Dagger resolves for that
     * concrete type.
     */
    @Binds
    abstract fun bindPresenter(presenter: CalendarsPresenterImpl): CalendarsPresenter
}
