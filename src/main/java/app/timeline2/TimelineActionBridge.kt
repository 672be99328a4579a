/*
 * Opens a timeline banner's link in the way its kind requires.
 */
package app.timeline2

import app.cards.BannerListHolder
import app.events2.EventBus
import app.events2.TripEvent
import app.icons.PackageUtil
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineSliceBannerViewModel.Banner

class TimelineActionBridge(
    private val activity: TimelineActivity
) : BannerListHolder.BannerClickListener {

    /**
     * Deep links go out on the EventBus, and package names open the app or its store page through
     * PackageUtil. Website URLs open in WebActivity, with null as the third argument.
     */
    override fun onBannerClicked(action: Banner.BannerLink) {
        when (action) {
            is Banner.BannerLink.DeepLink2 -> EventBus.post(
                TripEvent.OpenDeepLink(action.deepLink)
            )
            is Banner.BannerLink.PackageName -> PackageUtil.openPackageOrStore(activity, action.packageName)
            is Banner.BannerLink.WebsiteUrl -> WebActivity.IntentLauncher.launch(activity, action.websiteUrl, null)
        }
    }
}
