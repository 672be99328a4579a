/*
 * Exposes the bound Fragment as ManageCalendarsFragment, which ManageCalendarsModule then binds as
 * CalendarsView.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import calendar.account.ManageCalendarsFragment

@Module
object ManageCalendarsFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): ManageCalendarsFragment {
        // Any other Fragment class triggers ClassCastException here.
        return fragment as ManageCalendarsFragment
    }
}
