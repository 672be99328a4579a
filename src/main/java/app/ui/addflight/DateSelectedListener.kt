/*
 * Stores the picked day, with its time dropped by toLocalDate, in the add-flight presenter's
 * search params and then re-runs the search. A null date is ignored and leaves the params
 * unchanged.
 */
package app.ui.addflight

import app.addflight.AddFlightPresenterImpl
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import org.joda.time.DateTime

internal class DateSelectedListener(private val fragment: AddFlightFragment): (DateTime?) -> Unit {
    override fun invoke(date: DateTime?) {
        date?.let {
            val presenter = fragment.presenter as AddFlightPresenterImpl
            presenter.searchParams.date = it.toLocalDate()
            presenter.updateSearch()
        }
    }
}
