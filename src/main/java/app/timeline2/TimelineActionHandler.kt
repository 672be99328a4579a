/*
 * Connects snooze cards to the timeline screen: changing a snooze opens a SnoozeDialogFragment for
 * that suggestion on the activity's fragment manager, and confirming opens the chosen button's URL
 * in a WebActivity.
 */
package app.timeline2

import android.os.Bundle
import app.cards.SnoozeCardHolder
import app.fragment.SnoozeDialogFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineSliceButtonViewModel

/**
 * Shows the snooze dialog for a suggestion and opens button actions in a WebActivity.
 */
class TimelineActionHandler(val timeline: TimelineActivity) : SnoozeCardHolder.SnoozeListener {
    override fun onSnoozeChanged(suggestionId: String) {
        val dialogFragment = SnoozeDialogFragment()
        // Passing the id through arguments rather than a constructor lets Android restore it when
        // the fragment is recreated.
        dialogFragment.arguments = Bundle().apply {
            putString("suggestion_id", suggestionId)
        }
        dialogFragment.show(timeline.supportFragmentManager, "snooze dialog")
    }

    override fun onSnoozeConfirmed(action: TimelineSliceButtonViewModel.ButtonAction) {
        WebActivity.IntentLauncher.launch(timeline, action.url, null)
    }
}
