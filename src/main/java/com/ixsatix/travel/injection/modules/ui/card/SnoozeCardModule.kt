/*
 * Binds ManageCalendarsPresenter to ManageCalendarsPresenterImpl and ManageCalendarsView to
 * SnoozeDialogFragment. Code that asks for ManageCalendarsView therefore receives the snooze
 * dialog fragment instance.
 */
package com.ixsatix.travel.injection.modules.ui.card

import calendar.presentation.ManageCalendarsPresenter
import calendar.presentation.ManageCalendarsPresenterImpl
import calendar.presentation.ManageCalendarsView
import dagger.Binds
import dagger.Module
import app.fragment.SnoozeDialogFragment

@Module
internal abstract class SnoozeCardModule {

    @Binds
    abstract fun bindPresenter(presenter: ManageCalendarsPresenterImpl): ManageCalendarsPresenter

    @Binds
    abstract fun bindFragment(fragment: SnoozeDialogFragment): ManageCalendarsView
}
