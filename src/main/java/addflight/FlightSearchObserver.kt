/*
 * Receives the flight search result. A found list goes straight to FlightLegsSelectedAction. Any
 * failure shows the can't-add error for the presenter's current form model rather than the inline
 * validation error.
 */
package addflight

import app.flight.FlightLegApplicationModel
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import io.reactivex.observers.DisposableSingleObserver

class FlightSearchObserver(private val callback: FlightLegsSelectedAction,
                           private val presenter: AddFlightPresenter) : DisposableSingleObserver<List<FlightLegApplicationModel>>() {

    override fun onError(throwable: Throwable) {

        val view = presenter.view as AddFlightFragment

        view.showCantAddFlightError(presenter.presentationModel)
    }

    override fun onSuccess(t: List<FlightLegApplicationModel>) {

        callback.invoke(t)
    }
}
