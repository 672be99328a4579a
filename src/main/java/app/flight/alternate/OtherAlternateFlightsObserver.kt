/*
 * Receives one list of groups, maps each group through the presenter's flightMapper, and stores
 * the mapped list on the presenter. It then shows that list on the PelnoLorActivity and toggles
 * the header, title, primary list and divider in ListScreenBinding. On error it shows the last
 * stored list again, or the empty state when none was stored.
 */
package app.flight.alternate

import pelnolor.PelnoLorGroup
import android.view.View
import app.binding.ListScreenBinding
import app.clicklisteners.DetailsClickListener
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import io.reactivex.observers.DisposableSingleObserver

class OtherAlternateFlightsObserver(
        private val presenter: AlternateFlightsPresenterImpl) : DisposableSingleObserver<List<PelnoLorGroup>>() {

    override fun onError(e: Throwable) {
        println("retrieveOtherAlternateFlights $e")
        // The presenter is always built with an PelnoLorActivity, so this cast holds.
        val activity = presenter.view as PelnoLorActivity
        // An earlier successful result stays on screen after a failed reload.
        if (presenter.otherAlternateFlights.isEmpty()) {
            activity.showNoOtherAlternateFlights()
            (activity.binding as ListScreenBinding).headerContainer.visibility = View.GONE
        } else {
            activity.showOtherAlternateFlights(presenter.otherAlternateFlights)
        }
    }


    override fun onSuccess(list: List<PelnoLorGroup>) {
        val mappedList = list.map { presenter.flightMapper.map(it) }
        val listSize = list.size
        val currentSize = presenter.otherAlternateFlights.size
        val activity = presenter.view as PelnoLorActivity
        val binding = activity.binding as ListScreenBinding
        // The header appears, with a click listener, only when the count changed. For example, 3
        // stored and 5 received shows it, while 3 and 3 hides it.
        if (listSize == currentSize) {
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.VISIBLE
            binding.headerContainer.setOnClickListener(DetailsClickListener(activity, 1))
        }
        // An empty result hides the header even when the count changed, such as 2 stored and 0
        // received.
        if (list.isEmpty()) {
            activity.showNoOtherAlternateFlights()
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.GONE
            binding.primaryList.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        // The list is stored before it is shown, so a later error can fall back to it.
        presenter.otherAlternateFlights = mappedList
        activity.showOtherAlternateFlights(mappedList)
    }
}
