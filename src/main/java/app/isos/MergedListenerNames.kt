package app.isos

import app.cards.HorizontalListViewHolder
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime
import timeline.TransportSuggestionViewModel

/*
 * Names the merged click listeners of this package use for other screens' members (the
 * transport-suggestion card's "show all" route).
 */

/** The "show all" route's destination, which the listener passes as the grid name. */
internal val TransportSuggestionViewModel.ActionShowAll.locationName: CoordinateViewModel
    get() = destinationLocation

internal fun HorizontalListViewHolder.ListCallbacks.onRouteSelected(
    gridLocation: CoordinateViewModel,
    gridName: CoordinateViewModel,
    originCity: String?,
    destinationCity: String,
    dateTime: DateTime
) = onRouteSelected(gridLocation, gridName, originCity.orEmpty(), destinationCity, dateTime)

/** The card holders' analytics listener, under the merged listeners' name for it. */
internal fun app.analytics3.TripNavigationListener.track(event: app.timeline4.TimelineEvent) = onResultReceived(event)

/** A removed suggestion card is reported to its listener as closed. */
internal fun app.cards.SuggestionCardHolder.SuggestionListener.onDeleted(suggestionId: String) = onSuggestionClosed(suggestionId)

/** Starts [intent] from this context (the merged listeners' receiver form of launchActivity). */
internal fun android.content.Context.launchActivity(intent: android.content.Intent) = startActivity(intent)
