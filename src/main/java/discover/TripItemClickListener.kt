/*
 * Click handler that opens a detail activity for a discover trip item, choosing the activity class
 * by the item's PlaceKind. Each matched branch builds an explicit intent carrying the item id from
 * its place source plus a timeline-transition flag of true, and starts it from the discover
 * activity as a new task. The Home and Work branch also puts a day id extra that holds null.
 */
package discover

import discover.model.coordinate
import discover.model.discoverPlaceSource
import discover.model.id
import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import app.extensions.startActivityNewTask
import app.trip.timeline.PlaceKind
import discover.model.DiscoverTripItemPresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract
import logging.Logger
import java.io.Serializable

class TripItemClickListener(
    private val presenter: DiscoverPresenterContract,
    private val item: DiscoverTripItemPresentationModel
) : (View) -> Unit {

    /**
     * The clicked view is unused; the target comes from the item and the presenter's activity.
     */
    override fun invoke(itemView: View) {
        val tripItemCategory = item.tripItemType
        val tripItemId: String = item.discoverPlaceSource.id
        // Throws ClassCastException unless the presenter is a DiscoverPresenter whose view is a
        // DiscoverActivity.
        val view = (presenter as DiscoverPresenter).view as DiscoverActivity

        when (tripItemCategory) {
            PlaceKind.Restaurant -> {
                // Extras use literal keys, so renaming one here must be matched wherever the
                // detail activity reads it.
                val intent = Intent().setClass(view, FlightDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Museum, PlaceKind.Park, PlaceKind.Store -> {
                val intent = Intent().setClass(view, HotelDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Station -> {
                val intent = Intent().setClass(view, MeetingDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }
            is PlaceKind.Place, PlaceKind.Stadium -> {
                val intent = Intent().setClass(view, PlaceDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Hospital -> {
                val intent = Intent().setClass(view, TrainDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Hotel -> {
                val intent = Intent().setClass(view, CarServiceDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Home, PlaceKind.Work -> {
                val intent = Intent().setClass(view, CarRentalDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                // Casting null to Serializable? picks the Serializable putExtra overload, so the
                // key is present but holds null.
                intent.putExtra("tripItemDayId", null as Serializable?)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            is PlaceKind.PlaceCategory -> {
                // Branches are checked top to bottom, so only kinds that no earlier case caught
                // reach this log, and no screen opens for them.
                Logger.log("showTripItemDetails() called with unsupported category = [$tripItemCategory]");
            }
        }
    }

}
