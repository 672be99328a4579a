/*
 * Maps each timeline card type to a drawable for its icon and up to two string resources for its
 * labels. Callers pass a TimelineCardType and get back an IconAndLabels in which a null label
 * marks a slot with no text.
 */
package app.icons

import androidx.annotation.StringRes
import com.emburse.allianz.travel.R
import timeline.TimelineCardType

object ColumnSliceIcons {
    /**
     * icon is a drawable resource id. firstLabel and secondLabel are string resource ids, each
     * null where the card type has no label for that position.
     */
    data class IconAndLabels(
        val icon: Int,
        @StringRes val firstLabel: Int?,
        @StringRes val secondLabel: Int?
    )

    /**
     * The when expression has no else branch, so it must cover every TimelineCardType, and adding
     * a type fails compilation until it gets a mapping here. Several types share
     * rm_icon_location_pin and differ only in label. DateTime has both labels null.
     */
    fun forColumnSliceType(columnSliceType: TimelineCardType): IconAndLabels {
        return when (columnSliceType) {
            TimelineCardType.FlightDepartureArrival -> {
                IconAndLabels(R.drawable.rm_icon_flight_departure, R.string.Departure, R.string.Arrival)
            }
            TimelineCardType.FlightGateTerminal -> {
                IconAndLabels(R.drawable.rm_icon_flight_arrival, R.string.Gate, R.string.Terminal)
            }
            TimelineCardType.Confirmation -> {
                IconAndLabels(R.drawable.ic_confirmation, R.string.Confirmation, null)
            }
            TimelineCardType.PickUpLocation -> {
                IconAndLabels(R.drawable.rm_icon_location_pin, R.string.PickUpLocation, null)
            }
            TimelineCardType.DropOffLocation -> {
                IconAndLabels(R.drawable.rm_icon_location_pin, R.string.dropoff_location, null)
            }
            TimelineCardType.DateTime -> {
                IconAndLabels(R.drawable.rm_icon_time, null, null)
            }
            TimelineCardType.TrainSeatClass -> {
                IconAndLabels(R.drawable.rm_icon_priority_pass, R.string.Seat, R.string.Class)
            }
            TimelineCardType.Address -> {
                IconAndLabels(R.drawable.rm_icon_location_pin, R.string.Address, null)
            }
            TimelineCardType.Transfers -> {
                IconAndLabels(R.drawable.rm_icon_to, R.string.Transfers, null)
            }
            TimelineCardType.CarbonEmission -> {
                IconAndLabels(R.drawable.rm_icon_carbon_emission, R.string.CarbonEmissions, null)
            }
        }
    }
}
