package com.ixsatix.travel.mobileui.addManual.meeting

import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import app.navigation2.GeneratedActivityBase
import com.emburse.allianz.travel.R

/**
 * Hosts the add-manual flow: a navigation host whose graph starts with the form and receives the
 * intent extras as its start arguments.
 */
class AddMeetingActivity : GeneratedActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_meeting)
        AddManualNavigation.install(
            this, R.id.calendar_navigation, R.id.add_meeting_navigation, R.id.calendarFragment, CalendarFragment::class.java,
            R.id.action_calendarFragment_to_alertFragment, intent.extras
        )
    }
}
