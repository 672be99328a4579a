/*
 * Reacts to a picked check-in date by updating the presenter's model, moving the check-out date so
 * the stay stays valid, then showing the hotel search view again. A null pick is ignored and
 * leaves the model untouched.
 */
package addmanual.hotel.nav

import app.hotel.addmanual.AddHotelPresenterImpl
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import org.joda.time.DateTime
import org.joda.time.Duration

internal class CheckInDateSelectedHandler(private val fragment: AddHotelFragment)
    : (DateTime?) -> Unit {

    override fun invoke(checkInDateTime: DateTime?) {
        if (checkInDateTime == null) return

        val impl = fragment.addHotelPresenter as AddHotelPresenterImpl
        val model = impl.presentationModel
        val earlierCheckInDateTime = model.checkInDateTime

        if (earlierCheckInDateTime != null && model.checkOutDateTime != null) {

            // Example: an old stay from the 1st at 14:00 to the 3rd at 10:00 lasts 44 hours, so a
            // new check-in on the 5th at 14:00 gives a check-out on the 7th, pinned to 10:00.
            if (earlierCheckInDateTime.isBefore(model.checkOutDateTime)) {
                // Keep the length of the stay when the check-in date moves
                val duration = Duration(model.checkInDateTime,
                        model.checkOutDateTime)

                model.checkOutDateTime = checkInDateTime.plus(duration)
                        .withHourOfDay(10)
                        .withMinuteOfHour(0)
            } else {
                // The old dates were inverted or equal, so check-out moves to the next day at
                // 10:00 only when the new check-in does not come before it.
                if (!checkInDateTime.isBefore(model.checkOutDateTime)) {
                    model.checkOutDateTime = checkInDateTime
                            .plusDays(1)
                            .withHourOfDay(10)
                            .withMinuteOfHour(0)
                }
            }
        }

        model.checkInDateTime = checkInDateTime

        impl.showHotelSearch()
    }
}
