package app.stay

import javax.inject.Inject
import org.joda.time.LocalDate
import utils.sameDay

class StayPositionResolver @Inject constructor() {

    data class Params(
        val date: LocalDate,
        val checkinDate: LocalDate,
        val checkoutDate: LocalDate
    )

    /*
        Only accepts dates between the checkin and checkout dates (both inclusive).
        Tells apart the checkin date, the checkout date and any other date in between.
    */
    fun resolveStayPosition(
        params: Params
    ): StayPosition.Outside {
        val checkinDate = params.checkinDate
        val checkoutDate = params.checkoutDate
        val date = params.date

        val isInStay = run {
            // Both ends are inclusive, so the checkin and checkout dates themselves pass.
            val afterCheckin = date.isEqual(checkinDate) || date.isAfter(checkinDate)
            val beforeCheckout = date.isEqual(checkoutDate) || date.isBefore(checkoutDate)
            afterCheckin && beforeCheckout
        }
        /**
         * A date outside the range throws IllegalArgumentException instead of returning a
         * position.
         */
        require(isInStay) { "Date should be in between checkin and checkout" }

        return when {
            // This runs before the checkout check, so when checkin and checkout are the same day,
            // that date gives OutsideBeforeCheckin.
            sameDay(date, checkinDate) -> StayPosition.Outside.OutsideBeforeCheckin
            sameDay(date, checkoutDate) -> StayPosition.Outside.OutsideAfterCheckout
            else -> StayPosition.Outside.OutsideOther
        }
    }
}
