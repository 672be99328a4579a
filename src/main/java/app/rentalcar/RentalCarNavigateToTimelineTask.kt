/*
 * A timer task that opens the timeline screen with the clear-top flag, so any activities above an
 * existing timeline are finished.
 */
package app.rentalcar

import android.content.Intent
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import java.util.TimerTask

internal class RentalCarNavigateToTimelineTask(private val fragment: AddRentalCarFragment) : TimerTask() {
    override fun run() {
        // Skips navigation once the fragment has no context.
        fragment.context?.let {
            val homeIntent = Intent(it, TimelineActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(homeIntent)
        }
    }
}
