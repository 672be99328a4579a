/*
 * Tap handlers for place and banner items, each bound to its data at construction. One opens a URL
 * in WebActivity from the place detail screen. The banner handlers pass a deep link or a banner id
 * to their view holder's optional listener, and do nothing further when no listener is set.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import app.cards.CuttedCornerViewHolder
import app.extensions.startActivityNewTask
import app.promotion.ui.ImageTitleViewHolder
import app.promotion2.PromotionSliceBannerViewModel as PromotionSliceBanner
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineSliceLegacyBannerViewModel

sealed class PlaceWebPromotionClickListener : View.OnClickListener {
    class Rating(private val url: String, private val activity: PlaceDetailActivity) : PlaceWebPromotionClickListener() {
        override fun onClick(v: View?) {
            activity.apply {
                // The event is tracked before the web screen is launched.
                tracker().track(TimelineEvent.DismissEvent.SourceDeleted.instance)
                val webPromotionIntent = Intent(this, WebActivity::class.java).apply {
                    // The cast picks the String overload of putExtra, so the label extra is
                    // present with a null value.
                    putExtra("label", null as String?)
                    // Qualified with this@Rating so the value is the listener's url field and not
                    // a member of the intent or activity receivers in scope.
                    putExtra("url", this@Rating.url)
                }
                startActivityNewTask(activity, webPromotionIntent)
            }
        }
    }

    class Promotion(private val host: ImageTitleViewHolder, private val bannerSlice: PromotionSliceBanner) : PlaceWebPromotionClickListener() {
        override fun onClick(v: View?) {
            // No tracking is done here, and a null listener makes the tap a no-op.
            host.listener?.onDeepLinkClick(bannerSlice.deepLink)
        }
    }

    class Property(private val host: CuttedCornerViewHolder, private val bannerSlice: TimelineSliceLegacyBannerViewModel) : PlaceWebPromotionClickListener() {
        override fun onClick(v: View?) {
            // Tracking happens before the listener check, so it runs even when no listener is set.
            val analyticsEvent = TimelineEvent.ActionableEvent.LegacyBannerRemoveTapped(bannerSlice.analyticsModel.analyticsTitle)
            host.tracker.track(analyticsEvent)
            host.listener?.let { listener ->
                // the position is read but not passed on
                host.layoutPosition
                // Only the banner id reaches the listener.
                listener.onTitleClick(bannerSlice.bannerId)
            }
        }
    }
}
