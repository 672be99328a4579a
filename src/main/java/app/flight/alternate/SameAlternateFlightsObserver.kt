/*
 * Mirrors the other observer for the second list: it maps each received group, stores the result
 * on the presenter's sameAlternateFlights and shows it on the PelnoLorActivity. It toggles the
 * footer, subtitle, secondary list and overlay in ListScreenBinding. On error it redisplays the
 * stored list, or shows the empty state and hides the footer when nothing was stored.
 */
package app.flight.alternate

import pelnolor.PelnoLorGroup
import android.view.View
import app.addmanual.ReviewClickListener
import app.binding.ListScreenBinding
import app.flight.model.PelnoLorGroupView
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import io.reactivex.observers.DisposableSingleObserver

class SameAlternateFlightsObserver(private val presenter: AlternateFlightsPresenterImpl) : DisposableSingleObserver<List<PelnoLorGroup>>() {

    override fun onError(e: Throwable) {
        println("retrieveSameAlternateFlights $e")
        val activity = presenter.view as PelnoLorActivity
        // A failed reload keeps the last successful list visible.
        if (presenter.sameAlternateFlights.isEmpty()) {
            activity.showNoSameAlternateFlights()
            (activity.binding as ListScreenBinding).footerContainer.visibility = View.GONE
        } else {
            activity.showSameAlternateFlights(presenter.sameAlternateFlights)
        }
    }

    override fun onSuccess(list: List<PelnoLorGroup>) {
        val mappedList: List<PelnoLorGroupView> = list.map { presenter.flightMapper.map(it) }
        val listSize = list.size
        val currentSize = presenter.sameAlternateFlights.size
        val activity = presenter.view as PelnoLorActivity
        val binding = activity.binding as ListScreenBinding
        // The footer appears with a ReviewClickListener only when the count differs from the
        // stored one. For example, 0 stored and 4 received shows it, while 4 and 4 hides it.
        if (listSize == currentSize) {
            binding.footerContainer.visibility = View.GONE
        } else {
            binding.footerContainer.visibility = View.VISIBLE
            binding.footerContainer.setOnClickListener(ReviewClickListener(activity, 1))
        }

        // An empty result hides the footer regardless of the size check above.
        if (list.isEmpty()) {
            activity.showNoSameAlternateFlights()
            binding.footerContainer.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.secondaryList.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
        }
        // The presenter's list is replaced first, and the activity is then shown that stored list.
        presenter.sameAlternateFlights = mappedList
        activity.showSameAlternateFlights(presenter.sameAlternateFlights)
    }
}
