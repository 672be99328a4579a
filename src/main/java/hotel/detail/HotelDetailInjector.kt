package hotel.detail

import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

/** Member injection of the hotel detail screen; the activity component implements it. */
interface HotelDetailInjector {
    fun inject(activity: HotelDetailActivity)
}
