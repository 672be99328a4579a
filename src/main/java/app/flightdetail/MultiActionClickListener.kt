package app.flightdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import app.lanbelia.BannerAdapter
import app.cards.CuttedCornerViewHolder
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.google.android.material.snackbar.Snackbar
import app.extensions.startActivityNewTask
import app.promotion2.PromotionSliceButton
import app.promotion.ui.ButtonViewHolder
import timeline.TimelineSliceBannerViewModel
import timeline.TimelineSliceLegacyBannerViewModel
import app.timeline4.TimelineEvent.ActionableEvent
import app.transport3.SegmentListAdapter

class MultiActionClickListener(
    val actionType: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {
  /**
   * The action type picks the branch, and each branch casts both target and data to its own types.
   * A mismatched pair throws ClassCastException.
   */
  override fun onClick(v: View?) {
    when (actionType) {
      EVEN -> (target as FlightDetailActivity).presenter.openCountryInfo(data as String)
      DAGGER_ANDROID -> (target as HotelDetailActivity).run {
        val phoneNumber = data as String
        tracker.track(ActionableEvent.HotelEvent.PhoneNumberTapped)
        startActivityNewTask(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
      }
      DAGGER_ANDROIDX -> (target as ButtonViewHolder).let {
        val b = data as PromotionSliceButton
        it.deepLinkListener?.onDeepLinkClick(b.deepLink)
      }
      DAGGER_KOTLIN -> (target as CuttedCornerViewHolder).run {
        val banner = data as TimelineSliceLegacyBannerViewModel
        tracker.track(ActionableEvent.BannerEvent.LegacyBannerTapped(banner.analyticsModel.timelineItemType))
        listener?.onDetailClick(banner.action)
      }
      METRO -> (target as BannerAdapter).run {
        val banner = data as TimelineSliceBannerViewModel.Banner
        // The tap is tracked only when an analytics model exists, but the click callback runs
        // either way.
        minovo?.analyticsModel?.let {
          eventBus.track(
              ActionableEvent.BannerEvent.HiFidBannerTapped(
                  banner.bannerType.orEmpty(),
                  it.isUpcoming,
              )
          )
        }
        clickCallback?.onBannerClicked(banner.link)
      }
      // The segment callback runs before the analytics event is tracked.
      5 -> (target as SegmentListAdapter).let {
        val segment = data as TransportSegment
        it.onSegmentClick.invoke(segment)
        it.tracker.track(ActionableEvent.AnalyticsEvent(segment.kind.name, "Tapped", "From Transport options details"))
      }
      else -> Snackbar.a(target as Snackbar, data as View.OnClickListener, v)
    }
  }

  companion object {
    private const val EVEN = 0
    private const val DAGGER_ANDROID = 1
    private const val DAGGER_ANDROIDX = 2
    private const val DAGGER_KOTLIN = 3
    private const val METRO = 4
  }
}
