/*
 * Starts a two-step location lookup. When a coordinate arrives, it asks the presenter's
 * configRepository to reverse-geocode it, and ReverseGeocodeCallback builds the location model for
 * the callback. If the coordinate itself fails, the view shows an alert and the callback never
 * runs.
 */
package app.priretro

import app.model.CoordinateApplicationModel
import app.transport.ground.PrireTroLocationPresentationModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import io.reactivex.observers.DisposableSingleObserver

class CoordinateLookupSubscriber(
    private val presenter: PrireTroPresenter,
    private val callback: (PrireTroLocationPresentationModel) -> Unit,
    private val fallbackName: String
) : DisposableSingleObserver<CoordinateApplicationModel>() {
    override fun onError(error: Throwable) {
        (presenter.view as PrireTroFragment).showRandomAlert()
    }

    override fun onSuccess(coordinate: CoordinateApplicationModel) {
        presenter.configRepository.reverseGeocode(
            ReverseGeocodeCallback(
                callback,
                presenter,
                coordinate,
                fallbackName
            ),
            coordinate
        )
    }
}
