/*
 * Tracks a gallery scrolled event each time the view pager selects a page, whatever position was
 * selected.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import androidx.viewpager.widget.ViewPager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

class HotelGalleryScrollTracker(@JvmField val activity: HotelDetailActivity) :
  ViewPager.SimpleOnPageChangeListener() {
  override fun onPageSelected(position: Int) {
    activity.tracker.track(HotelAnalyticsEvents.HotelDetail.GalleryScrolled)
  }
}
