/*
 * Finishes the lookup started by CoordinateLookupSubscriber. It wraps the mapped coordinate and an
 * address label in a location model and passes it to the callback. If geocoding fails, the
 * fallback address is the label, so both outcomes call the callback.
 */
package app.priretro

import app.model.Address2
import app.model.CoordinateApplicationModel
import app.transport.ground.PrireTroLocationPresentationModel
import io.reactivex.observers.DisposableSingleObserver

class ReverseGeocodeCallback(
    private val callback: (PrireTroLocationPresentationModel) -> Unit,
    private val presenter: PrireTroPresenter,
    private val coordinate: CoordinateApplicationModel,
    private val fallbackAddress: String
) : DisposableSingleObserver<Address2>() {

    override fun onError(error: Throwable) {
        callback(
            PrireTroLocationPresentationModel(
                coordinate = presenter.coordinateMapper.toPresentation(coordinate),
                address = fallbackAddress
            )
        )
    }

    /**
     * Example: line1 "Main St 1" and line2 "Springfield" give "Main St 1, Springfield". Only line1
     * gives "Main St 1". Both null, or a lone empty line1, give the fallback.
     */
    override fun onSuccess(address: Address2) {
        // Falls back to the given name when the geocoded address has no lines
        val addressString =
            listOfNotNull(address.line1, address.line2).joinToString(", ").takeIf { it.isNotEmpty() }
                ?: fallbackAddress
        callback(
            PrireTroLocationPresentationModel(
                coordinate = presenter.coordinateMapper.toPresentation(coordinate),
                address = addressString
            )
        )
    }

}
