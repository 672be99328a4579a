/*
 * Reports a timeline-tapped analytics event from the route's analytics model, then passes the
 * position, the adapter's suggestionId and the route to the adapter's listener; with no listener
 * set, the tap is only logged.
 */
package app.lanbelia

import android.view.View
import app.timeline4.TimelineEvent
import timeline.TransportSuggestionViewModel.PublicTransport

class RouteClickListener(
        private val adapter: TransportSuggestionAdapter,
        private val route: PublicTransport,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val analyticsModel = route.analyticsModel
        adapter.analyticsRepo
                .onResultReceived(
                        TimelineEvent.ActionableEvent.TimelineTapped(analyticsModel.timelineItemType, analyticsModel.isUpcoming)
                )
        if (adapter.listener != null) {
            adapter.listener?.onItemClick(position, adapter.suggestionId, route)
        }
    }
}
