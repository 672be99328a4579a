/*
 * Handles three taps chosen by an integer kind. Kind 0 opens the map at the rental's return
 * coordinate, and kind 1 expands every actionable card on the first tap only. Any other kind
 * closes an action sheet and detaches its cancel button. As in ActionClickListener, host and
 * payload are cast only when tapped, so a wrong pairing throws then.
 */
package app.clicklisteners

import app.ixrelix.TimelineActionableAnalyticsModel as TimelineActionableAnalytics
import app.lanbelia.TimelineActionableAdapter
import analytics.model.ActionableApplicationModel
import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.ixsatix.travel.mobileui.views.RoadmapRoundedButton
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import app.usecase.base.ErrorLoggingCompletableObserver

/**
 * The two secondary constructors only produce kinds 0 and 1; the action sheet branch needs the
 * primary constructor with any other value.
 */
class ExpandableClickListener(
    private val actionType: Int,
    private val host: Any?,
    private val payload: Any?
) : View.OnClickListener {

    /** The actionable card's header tap, as TimelineActionableAdapter builds it (kind 1). */
    constructor(analytics: TimelineActionableAnalytics, adapter: TimelineActionableAdapter) : this(1, adapter, analytics)

    /** The car rental screen's return map button (kind 0). */
    constructor(activity: CarRentalDetailActivity, coordinate2: CoordinatePresentationModel) : this(0, activity, coordinate2)

    override fun onClick(v: View?) {
        when (actionType) {
            // This matches the pick-up map in ActionClickListener but logs the map preview event
            // instead.
            0 -> {
                val activity = host as CarRentalDetailActivity
                val coordinate = payload as CoordinatePresentationModel
                val intent = Intent()
                    .setClass(activity, SolmeMexActivity::class.java)
                    .apply {
                        putExtra("latitude", coordinate.latitude)
                        putExtra("longitude", coordinate.longitude)
                    }
                activity.startActivity(intent)
                activity.analytics().logEvent(TimelineEvent.CarRental.MapPreviewButtonTapped)
            }

            1 -> {
                val adapter: TimelineActionableAdapter = host as TimelineActionableAdapter
                // Here host is the adapter and payload the analytics model, which is the reverse
                // of the actionable kind in ActionClickListener.
                val analytics: TimelineActionableAnalytics = payload as TimelineActionableAnalytics
                val allExpanded = adapter.allExpanded
                // Once the adapter reports all cards expanded, further taps log nothing, send no
                // tracking and change nothing.
                if(!allExpanded) {
                    val event = TimelineEvent.ActionableEvent.ActionableTapped(
                            timelineItemType = analytics.timelineItemType,
                            actionableType = analytics.actionableType,
                            isUpcoming = analytics.isUpcoming
                    )
                    adapter.eventBus.logEvent(event)
                    // Tracking failures are handled by this observer and do not block the
                    // expansion below.
                    val subscriber = ErrorLoggingCompletableObserver()

                    adapter.tracker.execute(
                        subscriber,
                        listOf(
                            ActionableApplicationModel(
                                ActionableApplicationModel.ActionableEventType.EXPANDED_SHOWN,
                                analytics.campaignId, analytics.templateId, analytics.tripItemId,
                                analytics.timelineItemTypeName, analytics.actionableCardPosition, analytics.actionableCardCount
                            )
                        )
                    )
                    // Expansion happens after logging and tracking, so the shown event is recorded
                    // once, before allExpanded turns true.
                    adapter.expandAll()

                }
            }

            else -> {
                val activity = host as ActionSheetActivity
                val cancelButton = payload as RoadmapRoundedButton
                // onBackPressed closes the sheet, and the cancel button's listener is then removed
                // so later taps on it do nothing.
                activity.onBackPressed()
                cancelButton.setOnClickListener(null)
            }
        }
    }
}
