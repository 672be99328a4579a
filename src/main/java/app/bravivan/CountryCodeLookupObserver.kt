/*
 * Handles a place lookup result for the destination. It stores the country code on the presenter
 * and loads the promotion at once. The load passes whatever departure the presenter holds, which
 * may still be null. A result missing its country code or city goes to onError, which logs it and
 * shows the data-unavailable dialog.
 */
package app.bravivan

import app.place2.PlaceApplicationModel
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class CountryCodeLookupObserver(private val presenter: EvveNexPresenter) :
    DisposableSingleObserver<PlaceApplicationModel>() {
    override fun onSuccess(t: PlaceApplicationModel) {

        val countryCode: String? = t.address?.countryCode
        val cityName: String? = t.address?.city

        if (countryCode != null && cityName != null) {
            presenter.countryCode = countryCode

            presenter.loadPromotion(
                cityName = cityName,
                regionName = t.address?.stateCode,
                countryCode = countryCode,
                departureCountryCode = presenter.departureCountryCode,
                departureCityName = presenter.departureCityName,
                airportIataCode = presenter.airportIataCode,
                selectedPage = 0
            )
        } else {
            onError(Throwable("Missing city and/or countryCode: $t"))
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)

        (presenter.view as RiskAndSafetyActivity).showDataUnavailableDialog()
    }
}
