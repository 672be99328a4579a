package app.tripdetail

import binding.ActivityDetailTripBinding
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity

/**
 * Posted on the trip screen's scroll view when it was opened for city safety: scrolls down to the
 * city safety section (R8 merged it into a shared Runnable, kind 3).
 */
internal class EvveNexScrollRunnable(private val activity: TripDetailActivity) : Runnable {
    override fun run() {
        val binding = activity.binding as ActivityDetailTripBinding
        binding.scrollView.smoothScrollTo(0, binding.evveNexView.top)
    }
}
