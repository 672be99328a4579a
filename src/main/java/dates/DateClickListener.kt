package dates

import android.app.DatePickerDialog
import android.view.View
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate
import tripedit.TripStartDateListener

/**
 * R8-merged click listener; the trip edit screen builds kind 1 on its end date row: a date picker
 * on the shown date whose result goes to the presenter's end-date update (TripStartDateListener).
 */
class DateClickListener(private val activity: TripEditActivity, private val date: LocalDate, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerDialog(activity, TripStartDateListener(activity), date.year, date.monthOfYear - 1, date.dayOfMonth).show()
    }
}
