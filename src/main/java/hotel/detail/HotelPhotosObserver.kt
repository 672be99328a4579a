/*
 * Shows the hotel photos once their URLs arrive. With no URLs, or on error, the activity falls
 * back to its header image. Otherwise the header is hidden and a swipeable photo pager is built.
 * The pager adapter is stored in the view's toolbarConfig and is shared by the pager and its page
 * indicator. A page tracker is attached for analytics.
 */
package hotel.detail

import android.view.View
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import app.binding.DetailScreenBinding
import w7.GalleryAccessibilityDelegate
import w7.HotelGalleryPageViewTracker
import w7.ImageGalleryOpener
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import ui.PhotoPagerAdapter

class HotelPhotosObserver(private val host: HotelDetailPresenterImpl) : DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val photoUrls = t as List<String>
        // An empty list is handled the same way as a failure, so no gallery is built.
        if (photoUrls.isEmpty()) {
            val view = host.view as HotelDetailActivity
            view.showHeaderImage()
        } else {
            val view = host.view as HotelDetailActivity
            val binding = view.binding as DetailScreenBinding
            binding.headerImageView.visibility = View.GONE
            view.analytics.track(TimelineEvent.DragEvent.HotelPhotosShown)
            // Tapping a photo goes through ImageGalleryOpener with the same URL list, and the
            // placeholder drawable is passed to the adapter.
            view.toolbarConfig = PhotoPagerAdapter(
                view, photoUrls, R.drawable.kai_timeline_image_placeholder, ImageGalleryOpener(
                    view, photoUrls
                )
            )
            // The indicator is bound only after the adapter is set. It is then registered as the
            // adapter's data observer so its dots follow the data set.
            binding.mainPager.adapter = view.toolbarConfig
            binding.indicator.setViewPager(binding.mainPager)
            view.toolbarConfig?.registerDataSetObserver(binding.indicator.dataSetObserver)

            binding.mainPager.addOnPageChangeListener(HotelGalleryPageViewTracker(view))
            // Dots and per-photo accessibility are used only with two or more photos. For example,
            // 3 URLs show the indicator and a gallery delegate, while 1 URL hides the indicator
            // and the pager is described as a single image.
            if (photoUrls.size > 1) {
                binding.indicator.visibility = View.VISIBLE

                binding.mainPager.contentDescription =
                    "${view.getString(R.string.Hotel)} ${view.getString(R.string.Photos)}"

                binding.mainPager.accessibilityDelegate =
                    GalleryAccessibilityDelegate(view, photoUrls)
            } else {
                binding.indicator.visibility = View.GONE

                binding.mainPager.contentDescription =
                    "${view.getString(R.string.Hotel)} ${view.getString(R.string.Image)}"
            }
            binding.heroImage.setImageResource(R.drawable.powered_by_google)
        }
    }

    /**
     * A failed URL lookup falls back to the header image, as an empty list does.
     */
    override fun onError(e: Throwable) {
        Logger.error(e)
        val view = host.view as HotelDetailActivity
        view.showHeaderImage()
    }
}
