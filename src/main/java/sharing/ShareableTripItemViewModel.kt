package sharing

import androidx.compose.runtime.internal.StabilityInferred
import org.joda.time.DateTime

/**
 * Value model for Flight/Hotel... in share screen
 */
@StabilityInferred(parameters = 0)
data class ShareableTripItemViewModel(
    val tripItemId: String,
    val type: TripItemType,
    val action: String?,
    val name: String,
    val date: DateTime,
    var checked: Boolean = false
) {
    /** Supported travel trip item type */
    enum class TripItemType {
        /**
         * A shareable item is always exactly one of these five kinds.
         */
        Flight, Hotel, CarRental, CarService, Train
    }
}
