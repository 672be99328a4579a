/*
 * Handles a place lookup result for the departure location. It copies the address's country code
 * and city into the presenter's departure fields. It then starts the promotion load, but only when
 * the presenter already holds a destination country and city. A result missing either value goes
 * to onError, which logs it and shows the data-unavailable dialog.
 */
package app.bravivan

import app.place2.PlaceApplicationModel
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

/**
 * Stores the looked-up departure place and reloads the promotion once the destination is known.
 */
class CityNameLookupObserver(private val presenter: EvveNexPresenter) :
    DisposableSingleObserver<PlaceApplicationModel>() {
    override fun onSuccess(t: PlaceApplicationModel) {

        val countryCode: String? = t.address?.countryCode
        val cityName: String? = t.address?.city

        if (countryCode != null && cityName != null) {
            presenter.departureCountryCode = countryCode
            presenter.departureCityName = cityName

            val destinationCountryCode = presenter.countryCode
            val destinationCity = presenter.cityName

            // If the destination is not known yet, nothing loads here. The departure stays stored
            // on the presenter, and the destination lookup passes it along when that lookup
            // finishes.
            if (destinationCountryCode != null && destinationCity != null) {
                // All information now loaded, fetch promo
                presenter.loadPromotion(
                    cityName = destinationCity,
                    regionName = presenter.regionName,
                    countryCode = destinationCountryCode,
                    departureCountryCode = countryCode,
                    departureCityName = cityName,
                    airportIataCode = presenter.airportIataCode,
                    selectedPage = 0
                )
            }
        } else {
            // Sending missing data through onError gives it the same log-and-dialog handling as a
            // failed lookup.
            onError(Throwable("Missing city and/or countryCode: $t"))
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)

        (presenter.view as RiskAndSafetyActivity).showDataUnavailableDialog()
    }
}
