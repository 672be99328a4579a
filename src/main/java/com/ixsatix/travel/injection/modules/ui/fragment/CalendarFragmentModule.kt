/*
 * Provides CalendarFragment by downcasting the graph's Fragment, for CalendarModule's CalendarView
 * binding.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment
import dagger.Module
import dagger.Provides

@Module
object CalendarFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): CalendarFragment {
        // The cast throws ClassCastException unless the Fragment really is a CalendarFragment.
        return fragment as CalendarFragment
    }
}
