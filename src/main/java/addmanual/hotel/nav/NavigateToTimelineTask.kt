/*
 * Timer task that, when run, opens the timeline screen with CLEAR_TOP; if the fragment has no
 * context by then, it does nothing.
 */
package addmanual.hotel.nav

import android.content.Intent
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import java.util.TimerTask

internal class NavigateToTimelineTask(private val fragment: AddHotelFragment)
    : TimerTask() {
    override fun run() {
        fragment.context?.let {
            val intent = Intent(it, TimelineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            fragment.startActivity(intent)
        }
    }
}
