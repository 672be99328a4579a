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
