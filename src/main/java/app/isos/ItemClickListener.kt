/*
 * Routes a view click to an action chosen by an integer kind, in the same way as
 * ActionClickListener2 but for other click sites. Each kind casts owner and data to fixed types,
 * then forwards the item to the owner's listener, opens the discover screen, or records analytics.
 * A caller must pass a matching triple, or the cast throws when the view is clicked.
 */
package app.isos

import android.view.View
import analytics.model.PriteTroApplicationModel
import app.cards.ActionCardHolder
import app.cards.SuggestionCardHolder
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.trips.EvveNexAdapter
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import app.flight.model.CoordinatePresentationModel
import timeline.TimelineSliceDualColumnViewModel
import timeline.PriteTroCardViewModel
import app.timeline4.TimelineEvent
import trip.EvveNexPresentationModel
import app.usecase.base.ErrorLoggingCompletableObserver

// kind selects which owner and data types this listener handles
class ItemClickListener(
    private val kind: Int,
    private val owner: Any,
    private val data: Any
) : View.OnClickListener {
    /**
     * The owner and data types are fixed by kind: 0 AssistanceCenterAdapter with AssistanceCenter,
     * 1 HotelDetailActivity with a coordinate, 2 EvveNexAdapter with a city, and 3
     * ActionCardHolder with a dual-column slice. Any other kind means SuggestionCardHolder with a
     * trip suggestion, and a wrong pairing throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner as AssistanceCenterAdapter
                val assistanceCenter = data as AssistanceCenter
                // If no centerListener is set, selecting a center does nothing.
                owner.centerListener?.onAssistanceCenterSelected(assistanceCenter)
            }
            1 -> {
                owner as HotelDetailActivity
                val coordinate = data as CoordinatePresentationModel
                // The discover screen opens centred on the hotel's coordinate, and the card event
                // is tracked after the launch call.
                DiscoverActivity.Launcher.start(activity = owner, latitude = coordinate.latitude, longitude = coordinate.longitude)
                owner.eventTracker.track(
                    TimelineEvent.HotelDetailEvent.CardEvent
                )
            }
            2 -> {
                owner as EvveNexAdapter
                val city = data as EvveNexPresentationModel
                // The whole city model is forwarded. If no clickListener is set, the click is
                // ignored.
                owner.clickListener?.onCityClick(city)
            }
            3 -> {
                owner as ActionCardHolder
                data as TimelineSliceDualColumnViewModel
                // This branch only records that an untappable item was tapped. No navigation or
                // listener call follows.
                owner.tracker.track(
                    TimelineEvent.ActionableEvent.TimelineUntappableTapped(
                        data.analyticsModel.timelineItemType,
                        data.analyticsModel.isUpcoming
                    )
                )
            }
            else -> {
                owner as SuggestionCardHolder
                data as PriteTroCardViewModel
                // The DELETED event is recorded before the listener is told. If analyticsModel is
                // null, every field is sent as null through the safe calls.
                owner.tracker.execute(
                    ErrorLoggingCompletableObserver(),
                    listOf(
                        PriteTroApplicationModel(
                            eventType = PriteTroApplicationModel.PriteTroEventType.DELETED,
                            campaignId = data.analyticsModel?.campaignId,
                            templateId = data.analyticsModel?.templateId,
                            tripId = data.analyticsModel?.tripId,
                            referenceTimelineItemType = data.analyticsModel?.timelineItemTypeName,
                            referenceRelativePosition = data.analyticsModel?.relativePosition
                        )
                    )
                )
                // The listener receives only the suggestion id. If no listener is set, the
                // deletion is tracked but nothing else happens.
                owner.listener?.onDeleted(data.suggestionId)
            }
        }
    }
}
