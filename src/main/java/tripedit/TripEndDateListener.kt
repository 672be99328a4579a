package tripedit

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate
import app.tripedit.StartDateSuggestionCallback
import app.tripedit.TripEditPresenterImpl

class TripEndDateListener(private val activity: TripEditActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, LocalDate months are one-based
        val date = LocalDate(year, month + 1, day)
        // Throws ClassCastException if the activity's presenter is not a TripEditPresenterImpl; the
        // callback is built with the same presenter and picked date.
        val presenter = (activity.tripPresenter as TripEditPresenterImpl)
        presenter.updateStartDate(date, null, StartDateSuggestionCallback(presenter, date))
    }

}
