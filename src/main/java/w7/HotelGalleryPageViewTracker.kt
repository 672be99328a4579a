/*
 * Records a gallery page viewed event through the activity's tracker each time the view pager
 * selects a page; the position is not used.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import androidx.viewpager.widget.ViewPager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

class HotelGalleryPageViewTracker(@JvmField val activity: HotelDetailActivity) :
        ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.tracker.track(HotelAnalyticsEvents.HotelDetail.GalleryPageViewed)
    }
}
