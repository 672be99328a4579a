package app.ui.actions

import android.content.Context
import android.content.Intent
import app.analytics3.AnalyticsTracker
import app.analytics3.TripNavigationListener
import app.extensions.startActivityNewTask
import app.ixrelix.TimelineActionableAnalyticsModel
import app.lanbelia.TimelineActionableAdapter
import app.timeline4.TimelineEvent
import app.ui.base.BaseActivity

/** The actionable card's close (collapse) button, as the adapter builds it. */
fun PlaceDialTripClickListener(
    info: TimelineActionableAnalyticsModel,
    adapter: TimelineActionableAdapter
): PlaceDialTripClickListener = PlaceDialTripClickListener.Section(adapter, info)

internal fun AnalyticsTracker.track(event: TimelineEvent) = onResultReceived(event)

/** The screen's analytics sink (BaseActivity.analyticsRepo). */
internal fun BaseActivity<*>.tracker(): TripNavigationListener = analyticsRepo

internal fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/** The event object itself (decompiled Java-style INSTANCE access). */
internal val <T : TimelineEvent.DismissEvent> T.instance: T
    get() = this

internal fun startActivityNewTask(context: Context, intent: Intent) = context.startActivityNewTask(intent)

/** The place screen's website button (kind 0 of the merged listener: open the page in the web screen). */
fun PlaceWebPromotionClickListener(
    kind: Int,
    activity: com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity,
    url: String?
): PlaceWebPromotionClickListener {
    return PlaceWebPromotionClickListener.Rating(url.orEmpty(), activity)
}

/** The place screen's phone button (kind 0 of the merged listener: open the dialer with the number). */
fun PlaceDialTripClickListener(
    kind: Int,
    activity: com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity,
    phoneNumber: String?
): PlaceDialTripClickListener {
    return PlaceDialTripClickListener.Place(phoneNumber.orEmpty(), activity)
}

/** A banner without a deep link has its click listener removed, so a tap always brings one; null is skipped. */
internal fun com.ixsatix.travel.mobileui.promotion.PromotionAdapter.DeepLinkClickListener.onDeepLinkClick(deepLink: String?) {
    if (deepLink != null) onDeepLinkClick(deepLink)
}

/** The legacy banner's analytics names its card by timeline item type (as its tap event does). */
internal val app.ixrelix.IxreLixModel.analyticsTitle: app.ixrelix.TimelineItemType
    get() = timelineItemType

/*
 * The trip edit model's items: its start and end items. The edit model keeps no copy of the items
 * as loaded, so the "still the initial items" check of the start-item tap compares the current pair
 * with itself and always passes the end item's position as the insertion bound.
 */
internal val app.tripedit2.TripEditPresentationModel.tripItems: List<app.tripedit2.TripEditPresentationModel.TimelineItem?>
    get() = listOf(startTripItem, endTripItem)
internal val app.tripedit2.TripEditPresentationModel.initialTripItems: List<app.tripedit2.TripEditPresentationModel.TimelineItem?>
    get() = tripItems
