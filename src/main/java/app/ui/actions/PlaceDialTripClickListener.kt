/*
 * Groups tap handlers that capture their inputs at construction and act in onClick. Most of them
 * record an analytics event first and then either launch an activity through startActivityNewTask
 * or hand the tap to a presenter view, adapter or listener. There is no shared state between the
 * subclasses. Each one reads or changes only the objects it was given.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import app.cards.ActionCardViewHolder
import app.extensions.startActivityNewTask
import app.timeline4.TimelineEvent
import app.tripedit.TripEditPresenterImpl
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint
import app.lanbelia.TimelineActionableAdapter
import app.ixrelix.TimelineActionableAnalyticsModel as TimelineActionableAnalytics
import analytics.model.ActionableApplicationModel
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import timeline.SingleButtonViewModel
import kotlin.jvm.internal.Intrinsics

sealed class PlaceDialTripClickListener : View.OnClickListener {
    class Place(private val phoneNumber: String, private val activity: PlaceDetailActivity) : PlaceDialTripClickListener() {
        override fun onClick(v: View?) {
            activity.apply {
                // The dismiss event is recorded before the dialer is launched.
                tracker().track(TimelineEvent.DismissEvent.SourceLoaded.instance)
                // The number is appended as is, with no encoding. ACTION_DIAL only opens the
                // dialer with the number prefilled and does not place a call.
                val uri = Uri.parse("tel:" + phoneNumber)
                val call = Intent(Intent.ACTION_DIAL, uri)
                startActivityNewTask(activity, call)
            }
        }
    }

    class Trip(private val activity: TripEditActivity, private val model: TripEditPresentationModel.TimelineItem) : PlaceDialTripClickListener() {
        override fun onClick(v: View?) {
            with(activity) {
                // Assumes the presenter is a TripEditPresenterImpl and its view a TripEditActivity;
                // any other type throws ClassCastException.
                val t = tripPresenter as TripEditPresenterImpl
                // Intrinsics.areEqual is a null-safe equals, so two null lists count as equal. The
                // result is true only when the trip items are unchanged from their initial state.
                val tem = Intrinsics.areEqual(t.tripEditModel.initialTripItems, t.tripEditModel.tripItems)
                if (tem) {
                    // Only when the items are unchanged is the end item's sortIndex passed as the
                    // insert position. It is null when there is no end item, and the other branch
                    // always passes null.
                    val insertAfter = t.tripEditModel.endTripItem?.sortIndex
                    (t.view as TripEditActivity).openTripItemSelector(model.date, TripEndpoint.Start, insertAfter, model.timelineItemId)

                } else {
                    (t.view as TripEditActivity).openTripItemSelector(model.date, TripEndpoint.Start, null, model.timelineItemId)
                }
            }
        }
    }

    class Ticket(@Suppress("MemberVisibilityCanBePrivate") val model: SingleButtonViewModel, @Suppress("MemberVisibilityCanBePrivate") val holder: ActionCardViewHolder) : PlaceDialTripClickListener() {
        override fun onClick(v: View?) {
            // let only gives the analytics model a name here; no null check is involved.
            model.analyticsModel.let { actionable ->
                val event = TimelineEvent.ActionableEvent.TimelineTapped(actionable.timelineItemType, actionable.isUpcoming)
                holder.tracker.track(event)
            }

            // With no listener set, the tap is still tracked but no action is sent.
            holder.listener?.onAction(model.actionId)
        }
    }

    class Section(@Suppress("MemberVisibilityCanBePrivate") val holder: TimelineActionableAdapter, private val info: TimelineActionableAnalytics) : PlaceDialTripClickListener() {
        override fun onClick(v: View?) {
            // A tap while the cards are not all expanded does nothing, and nothing is tracked.
            if (holder.allExpanded) {
                val event = TimelineEvent.ActionableEvent.ActionableCollapseButtonTapped(info.timelineItemType, info.actionableType, info.isUpcoming)
                holder.eventBus.track(event)

                // One new observer is made for each tap and handed to the single execute call
                // below.
                val observer = ErrorLoggingCompletableObserver()
                // A one-element list reports a COLLAPSED_SHOWN event, carrying the card's position
                // and the total card count.
                holder.tracker.execute(
                    observer, listOf(
                        ActionableApplicationModel(
                            ActionableApplicationModel.ActionableEventType.COLLAPSED_SHOWN,
                            info.campaignId,
                            info.templateId,
                            info.tripItemId,
                            info.timelineItemTypeName,
                            info.actionableCardPosition,
                            info.actionableCardCount
                        )
                    )
                )

                // Every held view holder is collapsed with true as the second argument.
                // allExpanded is cleared inside the loop, so an empty viewHolders leaves it true
                // and a later tap tracks again.
                holder.viewHolders.forEach {
                    holder.collapseCard(it, true)
                    holder.allExpanded = false
                }
            }
        }
    }
}
