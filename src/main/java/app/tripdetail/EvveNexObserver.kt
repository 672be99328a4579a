/*
 * Receives the single result of a city lookup and fills the trip detail screen from it. A
 * non-empty list is mapped to presentation models, shown in a horizontal list through the
 * activity's evveNexAdapter, and tracked. An empty list is sent to onError, so it gives the same
 * layout as a failure. Both paths cast presenter.view to TripDetailActivity and hide its loader
 * first.
 */
package app.tripdetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timeline4.TimelineEvent
import app.trips.list.SpacingItemDecoration
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.mobileui.details.trips.EvveNexClickHandler
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import io.reactivex.observers.DisposableSingleObserver
import trip.EvveNexPresentationModel
import app.util2.DensityUtils

internal class EvveNexObserver(
    private val presenter: TripDetailPresenter
) : DisposableSingleObserver<List<EvveNexEnterpriseModel>>() {

    override fun onSuccess(cities: List<EvveNexEnterpriseModel>) {
        // An empty list counts as a failure, so the fallback layout in onError is shown instead of
        // an empty list.
        if (cities.isNotEmpty()) {
            (presenter.view as TripDetailActivity).setEvveNexLoaderVisible(false)

            // Each model becomes one presentation model with its topics mapped in the same order,
            // so a city with two topics yields two TripCardTopic entries.
            val newCities = cities
                .map { model ->
                    EvveNexPresentationModel(
                        model.cityName,
                        model.tripCardTopics.map { EvveNexPresentationModel.TripCardTopic(it.label, it.text, it.color) },
                        model.deeplink
                    )
                }

            with(presenter.view as TripDetailActivity) {
                binding().footer.visibility = View.VISIBLE
                binding().container.visibility = View.INVISIBLE
                binding().frame.visibility = View.INVISIBLE
                binding().firstRecycler.visibility = View.VISIBLE

                binding().firstRecycler.layoutManager =
                    LinearLayoutManager(binding().firstRecycler.context, RecyclerView.HORIZONTAL, false)
                binding().firstRecycler.adapter = evveNexAdapter
                // The 20 dp gap is converted to pixels, so the spacing follows screen density.
                val space = DensityUtils.dpToPx(this, 20f).toInt()
                binding().firstRecycler.addItemDecoration(SpacingItemDecoration(space))
                evveNexAdapter.run {
                    // this@with is the activity, because inside run the plain this is the adapter.
                    clickListener = EvveNexClickHandler(this@with)
                    this.cities = newCities
                    // The whole list is replaced, so the adapter is refreshed fully.
                    notifyDataSetChanged()
                }

                // Every shown city is tracked, then the section as a whole.
                newCities.forEach {
                    eventTracker().onResultReceived(
                        TimelineEvent.TripDetailEvent.RiskAndSafetyLearnMoreShown(it.cityName, tripId)
                    )
                }

                // Sent once, after the per-city events.
                eventTracker().onResultReceived(TimelineEvent.TripDetailEvent.RiskAndSafetyShown(tripId))
            }
        } else {
            onError(Throwable("empty results"))
        }
    }

    /**
     * Shows footer and container but leaves firstRecycler and frame as they were.
     */
    override fun onError(error: Throwable) {
        with(presenter.view as TripDetailActivity) {
            setEvveNexLoaderVisible(false)
            with(binding()) {
                footer.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
            }
        }
    }
}
