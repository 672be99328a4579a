/*
 * Handles the result of a country lookup. When a country is found, it runs AssistanceCenterFinder
 * for that country on the computation scheduler and delivers the outcome to
 * AssistanceCenterObserver on the main thread. With no country, it opens the full center list.
 */
package app.isos

import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.enterprise.model.CountryModel
import contact.ContactMapFunction
import java.util.Optional

class CountryLookupObserver(private val activity: ContactIsosAssistanceActivity) : io.reactivex.observers.DisposableSingleObserver<Optional<CountryModel>>() {

    override fun onSuccess(countryOptional: Optional<CountryModel>) {
        if (countryOptional.isPresent) {
            val country = countryOptional.get()
            // The empty string is only a seed item that triggers the map. The lookup itself runs
            // inside ContactMapFunction, off the main thread.
            io.reactivex.Observable.just("")
                .map(ContactMapFunction(AssistanceCenterFinder(activity, country), 14))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AssistanceCenterObserver(activity))
        } else {
            logging.Logger.d("ContactIsosAssistanceActivity - getCountry cannot find country.")
            activity.openAssistanceCenterList(true)
        }
    }

    override fun onError(e: Throwable) {
        // A lookup error is only logged. Unlike the empty case, it does not open the center list.
        logging.Logger.d("ContactIsosAssistanceActivity - getCountry error: ${e.message}")
    }
}
