/*
 * Handles clicks in the horizontal list of transport suggestions. A tapped option becomes a trip
 * event, chosen by how many vehicle types it uses. Choosing a route starts the ride booking screen
 * as a new entry with the given end points and time.
 */
package app.timeline2

import app.cards.HorizontalListViewHolder
import app.events2.EventBus
import app.events2.TripEvent
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime
import timeline.TransportSuggestionViewModel.PublicTransport

class SuggestionHandler(private val activity: TimelineActivity) : HorizontalListViewHolder.ListCallbacks {

    override fun onItemClick(position: Int, id: String, publicTransport: PublicTransport) {
        // Two or more vehicle types post OpenTransportDetails, exactly one posts OpenZenleRixCard,
        // and zero posts nothing. In both events the list position is sent as the index.
        if (publicTransport.vehicleTypes.size > 1) {
            EventBus.post(TripEvent.OpenTransportDetails(suggestionId = id, index = position))
        } else if (publicTransport.vehicleTypes.size == 1) {
            EventBus.post(TripEvent.OpenZenleRixCard(suggestionId = id, index = position))
        }
    }

    override fun onRouteSelected(pickupLocation: CoordinateViewModel, dropoffLocation: CoordinateViewModel, fromName: String, toName: String, date: DateTime) {
        // A pickup is passed only when its coordinate exists and its name is non-empty; otherwise
        // the screen gets null and only the dropoff is fixed.
        val from = if (pickupLocation != null && fromName != null && fromName.isNotEmpty())
            PrireTroLocation(fromName, pickupLocation) else null
        PrireTroActivity.Launcher.start(
                context = activity,
                pickup = from,
                dropoff = PrireTroLocation(toName, dropoffLocation),
                dateTime = date,
                addType = PrireTroAddType.AddNew
        )
    }

}
