/*
 * Turns car classification codes and specification values into display labels, mostly from string
 * resources through the given context; each method is a standalone lookup with no shared state.
 */
package app.carrental.details

import android.content.Context
import app.model.CarClassificationCode
import app.trip.carrental.CarSpecification
import com.emburse.allianz.travel.R

/** Labels for the rental car's transmission, fuel and specification icons. */
class CarSpecificationFormatter(private val context: Context) {

    fun mapTransmission(transmission: CarClassificationCode.Transmission): String = when (transmission) {
        CarClassificationCode.Transmission.Manual -> context.getString(R.string.Manual)
        // SemiAutomatic shares the Automatic label, so the screen shows only manual or automatic.
        CarClassificationCode.Transmission.Automatic,
        CarClassificationCode.Transmission.SemiAutomatic -> context.getString(R.string.Automatic)
    }

    fun mapFuelType(fuel: CarClassificationCode.FuelType): String = when (fuel) {
        CarClassificationCode.FuelType.Petrol -> context.getString(R.string.Petrol)
        CarClassificationCode.FuelType.Diesel -> context.getString(R.string.Diesel)
        CarClassificationCode.FuelType.Hybrid -> context.getString(R.string.Hybrid)
        CarClassificationCode.FuelType.Electric -> context.getString(R.string.Electric)
        CarClassificationCode.FuelType.Lpg -> context.getString(R.string.lpg_gas)
        CarClassificationCode.FuelType.Multi -> context.getString(R.string.multi_fuel)
        // Alternative, Varied and Other all fall back to the unspecified label.
        CarClassificationCode.FuelType.Alternative,
        CarClassificationCode.FuelType.Varied,
        CarClassificationCode.FuelType.Other -> context.getString(R.string.unspecified)
    }

    /**
     * A known count prints as its number, so 5 gives "5"; a null count gives the unspecified
     * label.
     */
    fun mapSeats(seats: CarSpecification.Seats): String =
        seats.count?.toString() ?: context.getString(R.string.unspecified)

    fun mapDoors(doors: CarClassificationCode.Doors): String = when (doors) {
        CarClassificationCode.Doors.TwoDoor -> context.getString(R.string._2_3_door)
        CarClassificationCode.Doors.FourDoor -> context.getString(R.string._4_5_door)
    }

    /**
     * Built in code rather than from resources, so 120 kilometres gives "120 km" whatever the
     * locale.
     */
    fun mapMilage(mileage: CarSpecification.Mileage): String = "${mileage.kilometres} km"

    /**
     * Uses the same fallback as mapSeats: null pieces give the unspecified label.
     */
    fun mapLuggage(luggage: CarSpecification.Luggage): String =
        luggage.pieces?.toString() ?: context.getString(R.string.unspecified)
}
