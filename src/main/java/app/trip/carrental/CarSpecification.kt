package app.trip.carrental

import app.model.CarClassificationCode

/**
 * The car details the rental screen lists as icons beside transmission and fuel. The trip data
 * (app.model.CarClassification, decoded from the four-letter ACRISS car type code) gives the doors;
 * seats, luggage and mileage are not part of that code, so the rental item carries none of them.
 */
object CarSpecification {
    /** Seat count; [Unspecified] is shown with its own icon. */
    data class Seats(val count: Int?) {
        companion object {
            val Unspecified = Seats(null)
        }
    }

    /** Door count as the car type code gives it; an unknown count is no value. */
    object Doors {
        val Unknown: CarClassificationCode.Doors? = null
    }

    /** Number of bags; [Unspecified] is left out of the list. */
    data class Luggage(val pieces: Int?) {
        companion object {
            val Unspecified = Luggage(null)
        }
    }

    /** Included distance in kilometres. */
    data class Mileage(val kilometres: Int)
}
