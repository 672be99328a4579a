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

/**
 * Click handler that starts a detail screen chosen by the item's PlaceKind and passes the source
 * id as tripItemId.
 */
class TripItemClickListener(
    private val presenter: DiscoverPresenterContract,
    private val item: DiscoverTripItemPresentationModel
) : (View) -> Unit {

    override fun invoke(itemView: View) {
        val tripItemCategory = item.tripItemType
        val tripItemId: String = item.discoverPlaceSource.id
        // Both casts must hold; any other presenter or view type throws ClassCastException.
        val view = (presenter as DiscoverPresenter).view as DiscoverActivity

        // Each branch passes tripItemId and useTimelineTransition under the same literal keys.
        when (tripItemCategory) {
            PlaceKind.Restaurant -> {
                val intent = Intent().setClass(view, FlightDetailActivity::class.java)
                intent.putExtra("tripItemId", tripItemId)
                intent.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent)
            }

            PlaceKind.Museum, PlaceKind.Park, PlaceKind.Store -> {
                val intent2 = Intent().setClass(view, HotelDetailActivity::class.java)
                intent2.putExtra("tripItemId", tripItemId)
                intent2.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent2)
            }

            PlaceKind.Station -> {
                val intent3 = Intent().setClass(view, MeetingDetailActivity::class.java)
                intent3.putExtra("tripItemId", tripItemId)
                intent3.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent3)
            }
            is PlaceKind.Place, PlaceKind.Stadium -> {
                val intent4 = Intent().setClass(view, PlaceDetailActivity::class.java)
                intent4.putExtra("tripItemId", tripItemId)
                intent4.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent4)
            }

            PlaceKind.Hospital -> {
                val intent5 = Intent().setClass(view, TrainDetailActivity::class.java)
                intent5.putExtra("tripItemId", tripItemId)
                intent5.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent5)
            }

            PlaceKind.Hotel -> {
                val intent6 = Intent().setClass(view, CarServiceDetailActivity::class.java)
                intent6.putExtra("tripItemId", tripItemId)
                intent6.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent6)
            }

            PlaceKind.Home, PlaceKind.Work -> {
                val intent7 = Intent().setClass(view, CarRentalDetailActivity::class.java)
                intent7.putExtra("tripItemId", tripItemId)
                // Stores an explicit null under tripItemDayId; the Serializable cast selects one
                // putExtra overload, because a bare null would be ambiguous.
                intent7.putExtra("tripItemDayId", null as Serializable?)
                intent7.putExtra("useTimelineTransition", true)
                view.startActivityNewTask(intent7)
            }

            is PlaceKind.PlaceCategory -> {
                // PlaceCategory items are only logged, and no screen is opened.
                Logger.log("showTripItemDetails() called with unsupported category = [$tripItemCategory]");
            }
        }
    }

}
