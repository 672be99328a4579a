package com.ixsatix.travel.mobileui.details.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.DetailScreenBinding
import app.customtabs.CustomTabsManager
import app.ui.base.DetailHost
import app.fragment.injection.ErrorDialogHelper
import booking.mapper.HotelBookingMapper
import com.airbnb.deeplinkdispatch.DeepLink
import com.ixsatix.travel.mobileui.details.hotel.model.HotelDetailsViewModel
import com.ixsatix.travel.mobileui.views.FullScreenPhotoActivity
import config.AppConfigProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import hotel.detail.HotelDetailInjector
import hotel.detail.HotelDetailPresenter
import hotel.detail.HotelDetailPresenterImpl
import hotel.detail.HotelDetailTracker
import hotel.detail.HotelDetailView
import hotel.detail.inflateDetailScreen
import hotel.detail.headerImageView
import hotel.detail.indicator
import hotel.detail.mainPager
import mobileui.mapper.CoordinateMapper
import ui.PhotoPagerAdapter
import javax.inject.Inject

/**
 * Hotel detail screen. Opened from the timeline and discover with the "tripItemId" extra, or by
 * DeepLinkDispatch for the hotel link (which sets "is_deep_link_flag" and copies the link's "id"
 * parameter into the extras). HotelDetailPresenterImpl loads the item and binds the views. A hotel
 * handed over whole under "tripItem" (the destination link's) is bound as it is.
 */
@DeepLink("roadmapp://deeplink/timeline/hotel")
class HotelDetailActivity : DetailHost<DetailScreenBinding>(), HotelDetailView,
    GeneratedComponentManager<Any> {

    @Inject
    lateinit var hotelPresenter: HotelDetailPresenter

    @Inject
    lateinit var appConfiguration: AppConfigProvider

    @Inject
    lateinit var addHotelMapper: HotelBookingMapper

    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    @Inject
    lateinit var customTabActivityHelper: CustomTabsManager

    @Inject
    lateinit var carbonEmissionHelper: app.carbon2.CarbonFootprintBinder

    /** The custom-tab helper under the name the Cylafen link listener uses. */
    val customTabsHelper: CustomTabsManager get() = customTabActivityHelper

    /** Analytics, under the names the screen's listeners and observers use. */
    val tracker: HotelDetailTracker by lazy { HotelDetailTracker(analyticsRepo) }
    val eventTracker: HotelDetailTracker get() = tracker
    val analytics: HotelDetailTracker get() = tracker
    fun analytics(): HotelDetailTracker = tracker

    /** The photo pager's adapter, set by HotelPhotosObserver once photo URLs arrive. */
    var toolbarConfig: PhotoPagerAdapter? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The trip item shown: the deep link's "id", otherwise the "tripItemId" extra. */
    val tripItemId: String?
        get() = if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            intent.extras?.getString("id")
        } else {
            intent.getStringExtra("tripItemId")
        }

    override fun inflateBinding(inflater: LayoutInflater): DetailScreenBinding = inflateDetailScreen(inflater)

    override fun screenName() = "Hotel details"

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as HotelDetailInjector).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val handed = intent.getParcelableExtra<HotelDetailsViewModel>("tripItem")
        if (handed != null) (hotelPresenter as HotelDetailPresenterImpl).bindHotel(addHotelMapper.map(handed)) else hotelPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        hotelPresenter.stop()
    }

    override fun onDestroy() {
        (hotelPresenter as HotelDetailPresenterImpl).destroy()
        super.onDestroy()
    }

    /** Content stays hidden until the hotel is bound. */
    override fun showLoading() {
        binding.root.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.root.visibility = View.VISIBLE
    }

    override fun close() {
        finish()
    }

    /** Without a hotel there is nothing to show: dismissing the dialog closes the screen. */
    fun displayError() {
        ErrorDialogHelper.showContentMissingDialog(this) { finish() }
    }

    /** Shows the static header image in place of the photo pager (no photos, or none found). */
    fun showHeaderImage() {
        binding.mainPager.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.headerImageView.visibility = View.VISIBLE
    }

    fun openPhotoGallery(imageUrls: List<String>, position: Int) = openPhotoGallery(this, imageUrls, position)

    companion object {
        /** Opens the photos full screen, starting at [position]. */
        @JvmStatic
        fun openPhotoGallery(context: Context, imageUrls: List<String>, position: Int) {
            val intent = Intent().setClass(context, FullScreenPhotoActivity::class.java)
            intent.putStringArrayListExtra("urls", ArrayList(imageUrls))
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
