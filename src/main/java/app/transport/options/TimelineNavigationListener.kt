/*
 * Reacts to the success dialog. Any result, whichever button was pressed, closes the options
 * fragment and brings up the timeline screen, while an action click only posts the status event.
 */
package app.transport.options

import android.content.Intent
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import app.events.BusEvent
import app.events.EventBus
import app.ui.MessageDialogFragment

class TimelineNavigationListener(
    private val fragment: TransportOptionsFragment
) : MessageDialogFragment.Listener {

    override fun onDialogResult(dialog: MessageDialogFragment?, which: Int, result: MessageDialogFragment.ButtonResult?) {
        fragment.dismiss()
        val intent = Intent(fragment.activity, TimelineActivity::class.java)
        // CLEAR_TOP reuses a timeline already on the back stack by removing the screens above it,
        // and NO_ANIMATION together with overridePendingTransition(0, 0) makes the switch instant.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(0, 0)
    }

    override fun onActionClicked(dialog: MessageDialogFragment?, action: String?) {
        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
    }
}
