/*
 * Binds a transport suggestion card: a horizontally scrolling list of route options plus an
 * underlined link to show all routes. bindLinks builds a fresh TransportSuggestionAdapter for each
 * bound item and logs shown events for the card and for the link. It also reports a swipe event
 * whenever the user starts dragging the list. The only state kept across binds is the scroll
 * listener, so a recycled holder can detach the listener of its previous item before attaching a
 * new one.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime
import app.lanbelia.TransportSuggestionAdapter
import timeline.TimelineSliceViewModel
import timeline.TransportSuggestionViewModel

class HorizontalListViewHolder(
    private val context: Context,
    containerView: View,
    val listener: ListCallbacks,
    val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    /**
     * Scroll listener added by the last bind. It is null until the first bind and is replaced on
     * each bind after that.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun bindAny(item: Any) {
        bindLinks(item as TransportSuggestionViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindLinks(item as TransportSuggestionViewModel)
    }

    fun bindLinks(viewModel: TransportSuggestionViewModel) {
        containerView.run {
            val linkView: TextView = findViewById(R.id.link)
            val recyclerView: RecyclerView = findViewById(R.id.recyclerview)

            val eventProperties = viewModel.analyticsModel
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineShown(
                    eventProperties.timelineItemType,
                    eventProperties.isUpcoming
                )
            )
            linkView.paint.isUnderlineText = true

            // Inside containerView.run a bare context means the View's own, so the holder's
            // constructor Context is taken explicitly.
            val context = this@HorizontalListViewHolder.context
            val adapter = TransportSuggestionAdapter(
                context = context,
                routes = viewModel.options,
                suggestionId = viewModel.suggestionId,
                analyticsRepo = tracker
            )
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            // Without this removal, each rebind of a recycled holder would add another listener,
            // and one drag would log a swipe once per earlier item.
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Fires once when a drag starts and not on later settling, so one gesture
                        // logs one swipe.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            val eventProperties = viewModel.analyticsModel
                            tracker.onResultReceived(
                                TimelineEvent.ActionableEvent.TimelineSwiped(
                                    eventProperties.timelineItemType,
                                    eventProperties.isUpcoming
                                )
                            )
                        }
                    }
                }.also { scrollListener = it }
            )

            linkView.setOnClickListener(ShowAllRoutesClickListener(6, this@HorizontalListViewHolder, viewModel))
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineShown(
                    TimelineItemType.TransportSuggestionTimelineItemType("Show all"),
                    eventProperties.isUpcoming
                )
            )
            // The adapter is new on every bind, so the callbacks must be handed over each time.
            adapter.listener = listener
        }
    }

    interface ListCallbacks {
        fun onItemClick(suggestionId: Int, suggestionOptionId: String, option: TransportSuggestionViewModel.PublicTransport)
        fun onRouteSelected(sourceCoordinate: CoordinateViewModel, destinationCoordinate: CoordinateViewModel, sourceLabel: String, destinationLabel: String, suggestedDepartureDate: DateTime)
    }
}
