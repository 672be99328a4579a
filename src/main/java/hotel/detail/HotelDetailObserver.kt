/*
 * Handles the single result of loading a hotel trip item. The item is mapped through the host's
 * repository and bound on the host. Any failure, from the load or the mapping, is logged and puts
 * the view back into its loading state.
 */
package hotel.detail

import app.trip.items.TripItem
import app.trip.items.TripItemHotelModel
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class HotelDetailObserver(private val host: HotelDetailPresenterImpl) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        val tripItem = t as TripItem
        try {
            // An item that is not a TripItemHotelModel fails this cast and takes the catch path
            // below.
            host.bindHotel(host.hotelRepository.mapToPresentationModel(tripItem as TripItemHotelModel))
        } catch (e: Exception) {
            Logger.error(e)
            val view = host.view as HotelDetailActivity
            view.showLoading()
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)
        val view = host.view as HotelDetailActivity
        view.showLoading()
    }
}
