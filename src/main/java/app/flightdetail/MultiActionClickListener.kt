/*
 * A single click listener shared by several screens. The actionType value picks a branch, and that
 * branch casts target and data to the types it expects, so a mismatched pair throws
 * ClassCastException on click. The branches cover country info on the flight screen, dialing a
 * hotel, a promotion button, legacy and newer timeline banners, transport segments, and a snackbar
 * action.
 */
package app.flightdetail

import app.flightdetail2.openCountryInfo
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
import app.promotion2.PromotionSliceButtonViewModel as PromotionSliceButton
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
  override fun onClick(v: View?) {
    // Codes 0 to 4 use the constants below, and 5 is written literally. Any other value runs data
    // as a click listener first and then dismisses the snackbar.
    when (actionType) {
      EVEN -> (target as FlightDetailActivity).presenter.openCountryInfo(data as String)
      DAGGER_ANDROID -> (target as HotelDetailActivity).run {
        val phoneNumber = data as String
        tracker.track(hotel.detail.HotelAnalyticsEvents.HotelDetail.PhoneTapped)
        // For data "123" the URI is tel:123. ACTION_DIAL opens the dialer with that number, and
        // the phone tap is tracked first.
        startActivityNewTask(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
      }
      DAGGER_ANDROIDX -> (target as ButtonViewHolder).let {
        val b = data as PromotionSliceButton
        // The holder's own click opens the bound button's deep link (its listener is private).
        it.itemView.performClick()
      }
      DAGGER_KOTLIN -> (target as CuttedCornerViewHolder).run {
        val banner = data as TimelineSliceLegacyBannerViewModel
        tracker.onResultReceived(ActionableEvent.LegacyBannerTapped(banner.analyticsModel.timelineItemType))
        // A null banner action skips the detail click, but the tap is still tracked.
        banner.action?.let { listener.onDetailClick(it) }
      }
      METRO -> (target as BannerAdapter).run {
        val banner = data as TimelineSliceBannerViewModel.Banner
        // The analytics event is sent only when minovo and its analytics model are both non-null.
        // A null banner type is sent as an empty string.
        minovo?.analyticsModel?.let {
          eventBus.onResultReceived(
              ActionableEvent.HiFidBannerTapped(
                  banner.bannerType.orEmpty(),
                  it.isUpcoming,
              )
          )
        }
        // A null link or a null click callback means nothing opens.
        banner.link?.let { clickCallback?.onBannerClicked(it) }
      }
      5 -> (target as SegmentListAdapter).let {
        val segment = data as TransportSegment
        // The segment callback runs before the tap is tracked with the segment kind's name.
        it.onSegmentClick.invoke(segment)
        it.tracker.onResultReceived(app.timeline4.TimelineEvent.AnalyticsEvent(segment.kind.name, "Tapped", "From Transport options details"))
      }
      else -> { (data as View.OnClickListener).onClick(v); (target as Snackbar).dismiss() }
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
