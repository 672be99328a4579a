package app.stay

import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Where a day sits in a hotel stay, which picks the hotel's row on the timeline and trip detail (check-in, check-out, stay). */
class StayPositionResolverTest {

    @Test
    fun theCheckInAndCheckOutDaysAreToldApartFromTheDaysBetweenAndNoOtherDayIsTaken() {
        val checkIn = LocalDate(2026, 5, 4)
        val checkOut = LocalDate(2026, 5, 7)
        val position = { day: LocalDate -> StayPositionResolver().resolveStayPosition(StayPositionResolver.Params(day, checkIn, checkOut)) }

        assertEquals(StayPosition.Outside.OutsideBeforeCheckin, position(checkIn))
        assertEquals(StayPosition.Outside.OutsideOther, position(LocalDate(2026, 5, 5)))
        assertEquals(StayPosition.Outside.OutsideAfterCheckout, position(checkOut))
        assertThrows(IllegalArgumentException::class.java) { position(LocalDate(2026, 5, 8)) }
        assertThrows(IllegalArgumentException::class.java) { position(LocalDate(2026, 5, 3)) }
    }
}
