/*
 * Routes a tapped contextual tip by its action subtype: deep links go out as an OpenDeepLink event
 * on the EventBus, package names open that app or its store page, and website URLs open in a
 * WebActivity launched from the given timeline.
 */
package app.timeline2

import app.cards.ExpandableCardHolder
import app.events2.EventBus
import app.events2.TripEvent
import app.icons.PackageUtil
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineSliceContextualTipViewModel.ContextualTipAction

/**
 * Dispatches contextual tip actions to the EventBus, an app package or a web activity.
 */
class TimelineActionDispatcher(val timeline: TimelineActivity) : ExpandableCardHolder.ExpandableListener {
    override fun onItemClick(action: ContextualTipAction?) {
        when(action) {
            is ContextualTipAction.DeepLinkAction -> EventBus.post(TripEvent.OpenDeepLink(action.deepLink))
            is ContextualTipAction.PackageNameAction -> PackageUtil.openPackageOrStore(timeline, action.packageName)
            is ContextualTipAction.WebsiteUrlAction -> WebActivity.IntentLauncher.launch(timeline, action.websiteUrl, null)
            // A null action is ignored.
            null -> {}
        }
    }

}
