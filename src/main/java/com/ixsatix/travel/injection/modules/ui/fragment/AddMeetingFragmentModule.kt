/*
 * Supplies AddMeetingFragment to the graph by casting the Fragment it is given.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment
import dagger.Module
import dagger.Provides

@Module
object AddMeetingFragmentModule {

    /**
     * The return type is inferred from the cast, so the binding key is AddMeetingFragment, and
     * changing the cast changes the key.
     */
    @Provides
    fun provideView(fragment: Fragment) = fragment as AddMeetingFragment
}
