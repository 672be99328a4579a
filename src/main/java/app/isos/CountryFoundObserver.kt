/*
 * Receives the single result of a country lookup. A present value goes to the onCountryFound
 * callback. An empty result or an error is logged and then shown through showError with true as
 * its second argument.
 */
package app.isos

import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.enterprise.model.CountryModel
import logging.Logger
import java.util.Optional

class CountryFoundObserver(val onCountryFound: (CountryModel) -> Unit, val activity: IsosAssistanceCenterListActivity) : io.reactivex.observers.DisposableSingleObserver<Optional<CountryModel>>() {
    override fun onSuccess(result: Optional<CountryModel>) {
        if (result.isPresent) {
            onCountryFound(result.get())
            return
        }
        // The empty case and the error case end in the same showError call; only the log text
        // tells them apart.
        Logger.log("IsosAssistanceCenterListActivity - getCountry cannot find country.")
        activity.showError(null, true)
    }

    override fun onError(error: Throwable) {
        Logger.log("IsosAssistanceCenterListActivity - getCountry error: " + error.message)
        activity.showError(null, true)
    }
}
