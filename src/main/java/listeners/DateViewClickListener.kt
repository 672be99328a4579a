package listeners

import android.app.DatePickerDialog
import android.view.View
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate
import tripedit.TripEndDateListener

/**
 * R8-merged click listener; the trip edit screen builds kind 1 on its start date row: a date picker
 * on the shown date whose result goes to the presenter's start-date update (TripEndDateListener).
 */
class DateViewClickListener(private val kind: Int, private val activity: TripEditActivity, private val date: LocalDate) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerDialog(activity, TripEndDateListener(activity), date.year, date.monthOfYear - 1, date.dayOfMonth).show()
    }
}
