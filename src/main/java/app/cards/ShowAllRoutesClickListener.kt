package app.cards

import android.view.View
import app.ixrelix.TimelineItemType
import app.timeline4.TimelineEvent
import timeline.TransportSuggestionViewModel

/**
 * The transport-suggestion "show all" branch (kind 6, the merged class's else branch) of the
 * R8-merged app.isos.ActionClickListener2, the only one HorizontalListViewHolder uses: the tap is
 * tracked under the fixed title "Show all" and the listener opens the routes between the
 * suggestion's end points at its start time.
 */
class ShowAllRoutesClickListener(
    @Suppress("unused") private val kind: Int,
    private val owner: HorizontalListViewHolder,
    private val data: TransportSuggestionViewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tracked title is always "Show all", whatever the suggestion.
        owner.tracker.track(
            TimelineEvent.ActionableEvent.TimelineTapped(
                timelineItemType = TimelineItemType.TransportSuggestionTimelineItemType(title = "Show all"),
                isUpcoming = data.analyticsModel.isUpcoming
            )
        )
        owner.listener?.onRouteSelected(
            gridLocation = data.showAllAction.departureLocation,
            gridName = data.showAllAction.locationName,
            originCity = data.showAllAction.departureName,
            destinationCity = data.showAllAction.destinationName,
            dateTime = data.showAllAction.startDateTime
        )
    }
}

/** The "show all" route's destination, passed as the grid name (as app.isos.MergedListenerNames). */
private val TransportSuggestionViewModel.ActionShowAll.locationName: com.ixsatix.travel.mobileui.model.CoordinateViewModel
    get() = destinationLocation

private fun HorizontalListViewHolder.ListCallbacks.onRouteSelected(
    gridLocation: com.ixsatix.travel.mobileui.model.CoordinateViewModel,
    gridName: com.ixsatix.travel.mobileui.model.CoordinateViewModel,
    originCity: String?,
    destinationCity: String,
    dateTime: org.joda.time.DateTime
) = onRouteSelected(gridLocation, gridName, originCity.orEmpty(), destinationCity, dateTime)

private fun app.analytics3.TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)
