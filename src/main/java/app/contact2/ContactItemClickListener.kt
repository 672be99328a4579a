/*
 * Routes a click to one of five actions chosen by an integer type: a logo tap, opening Discover
 * for a flight coordinate, an alternate-flight group tap, opening the trip item selector, or an
 * analytics event for an untappable card. The target and item are untyped and are cast inside each
 * branch. The caller must therefore pair each type with matching objects.
 */
package app.contact2

import android.view.View
import app.cards.DetailCardViewHolder
import app.ixrelix.IxreLixModel
import app.timeline4.TimelineEvent
import app.tripedit.TripEditPresenterImpl
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.contact.multi.LogoAdapter
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorAdapter
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import contact.ContactPresentationModel
import util.hasTripDateRange

/**
 * type fixes what target and item must be (0 adapter and logo, 1 flight activity and coordinate, 2
 * adapter and group, 3 trip edit activity and timeline item); a mismatch makes the casts in
 * onClick throw ClassCastException.
 */
class ContactItemClickListener(private val type: Int, private val target: Any, private val item: Any) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                val adapter = target as LogoAdapter
                val logo = item as ContactPresentationModel.ContactLogo
                // Hands the logo's id and name to the adapter's click listener, which decides what
                // a logo tap does.
                adapter.clickListener.onLogoClicked(logo.id, logo.name)
            }

            1 -> {
                val activity = target as FlightDetailActivity
                val coordinate = item as CoordinatePresentationModel

                // Opens Discover at the coordinate's latitude and longitude; the remaining
                // arguments are passed as they stand.
                DiscoverActivity.start(
                    activity,
                    coordinate.latitude,
                    coordinate.longitude,
                    null,
                    false,
                    56
                )
                // The Archive collapse event is sent to the activity's tracker after the launch
                // call.
                activity.tracker.onResultReceived(TimelineEvent.CollapseEvent.Archive)
            }

            2 -> {
                val adapter = target as PelnoLorAdapter
                // This local shadows the constructor field, so the call below receives the cast
                // group model.
                val item = item as PelnoLorGroupViewModel
                // Safe call: the tap is dropped when the adapter has no click listener.
                adapter.clickListener?.onFlightClicked(item)
            }

            3 -> {
                (target as TripEditActivity).apply {
                    // A bare cast used as a statement: it throws on a wrong type and otherwise
                    // smart-casts item to TimelineItem for the calls below.
                    item as TripEditPresentationModel.TimelineItem
                    // The presenter is cast to its implementation to reach tripEditModel, whose
                    // dates and start item decide the selector arguments.
                    val presenter = tripPresenter as TripEditPresenterImpl
                    presenter.run {
                        tripEditModel.run {
                            when {
                                // When the trip has a date range, the start trip item's sort index
                                // is passed as the position (null if there is no start item);
                                // otherwise no position is passed. Both branches use the End
                                // endpoint.
                                hasTripDateRange(startDate, endDate) -> {
                                    view.openTripItemSelector(
                                        date = item.date,
                                        endpoint = TripEndpoint.End,
                                        tripItemPosition = presenter.tripEditModel.startTripItem?.sortIndex,
                                        timelineItemId = item.timelineItemId
                                    )
                                }
                                else -> {
                                    view.openTripItemSelector(
                                        date = item.date,
                                        endpoint = TripEndpoint.End,
                                        tripItemPosition = null,
                                        timelineItemId = item.timelineItemId
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                (target as DetailCardViewHolder).apply {
                    // Untappable-item tap: sends the item's feature, name and reference, as the
                    // shown event of DetailCardViewHolder does.
                    tracker.onResultReceived(
                        item.let {
                            // Every type other than 0 to 3 reaches this branch, so target must be
                            // a DetailCardViewHolder and item an IxreLixModel.
                            it as IxreLixModel
                            TimelineEvent.ActionableEvent.TimelineUntappableTapped(
                                timelineItemType = it.timelineItemType,
                                isUpcoming = it.isUpcoming,
                                feature = it.feature,
                                name = it.name,
                                reference = it.reference
                            )
                        }
                    )
                }
            }
        }
    }
}
