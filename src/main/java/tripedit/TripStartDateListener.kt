package tripedit

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate
import app.tripedit.EndDateSuggestionCallback
import app.tripedit.TripEditPresenterImpl

class TripStartDateListener(private val activity: TripEditActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, LocalDate months are one-based
        val date = LocalDate(year, month + 1, day)
        // Throws ClassCastException when a date is picked if the activity's presenter is not a
        // TripEditPresenterImpl; the callback gets the same presenter and date.
        val presenter = (activity.tripPresenter as TripEditPresenterImpl)
        presenter.updateEndDate(date, null, EndDateSuggestionCallback(presenter, date))
    }
}
