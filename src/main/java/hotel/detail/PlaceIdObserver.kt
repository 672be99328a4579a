/*
 * Receives the resolved place ID and starts the photo URL lookup for it, reporting to a
 * HotelPhotosObserver on the same host. It stores the ID as target's selectedName. A failure falls
 * back to the header image.
 */
package hotel.detail

import app.place.GetPlacePhotoUrlsUseCase
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

/**
 * host supplies the use case and the view, while target only receives the selected ID.
 */
class PlaceIdObserver(
    private val host: HotelDetailPresenterImpl,
    private val target: HotelDetailPresenterImpl,
) : DisposableSingleObserver<Any>() {
    override fun onSuccess(placeId: Any) {
        val selectedPlace = placeId as String
        host.hotelDetailUseCase.execute(
            observer = HotelPhotosObserver(host),
            params = GetPlacePhotoUrlsUseCase.Params(selectedPlace)
        )
        target.selectedName = selectedPlace
    }

    override fun onError(e: Throwable) {
        Logger.error(e)
        val view = host.view as HotelDetailActivity
        view.showHeaderImage()
    }
}
