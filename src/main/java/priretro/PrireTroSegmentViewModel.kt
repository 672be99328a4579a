/*
 * Describes one leg of a route as a list component: vehicle icon and name, destination, duration,
 * distance, optional price range and frequency, the line styles above and below, and an optional
 * action. Unlike the route model, duration and distance are required here. Equality and hashing
 * are written by hand over all twelve fields, so two segments match only when every field, the
 * action included, matches.
 */
package priretro

import app.component.ComponentType
import app.component.ComponentViewModel
import app.icons.VehicleIcons
import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel
import org.joda.time.Duration

class PrireTroSegmentViewModel(
    override val id: String,
    val iconAndColor: VehicleIcons.IconAndColor,
    val vehicleName: String,
    val destination: String,
    val duration: Duration,
    val priceRange: PriceRange?,
    val distance: DistanceEnterpriseModel,
    val isDistanceUnitMetric: Boolean,
    val frequency: String?,
    val topLine: LineStyle,
    val bottomLine: LineStyle,
    val action: (() -> Unit)?
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.PrireTroSegment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrireTroSegmentViewModel) return false

        if (id != other.id) return false
        if (iconAndColor != other.iconAndColor) return false
        if (vehicleName != other.vehicleName) return false
        if (destination != other.destination) return false
        if (duration != other.duration) return false
        if (priceRange != other.priceRange) return false
        if (distance != other.distance) return false
        if (isDistanceUnitMetric != other.isDistanceUnitMetric) return false
        if (frequency != other.frequency) return false
        if (topLine != other.topLine) return false
        if (bottomLine != other.bottomLine) return false
        // The action is compared with the function object's equals, so segments with the same data
        // but different lambda instances are unequal unless the function type defines its own
        // equals. Two null actions match.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + iconAndColor.hashCode()
        result = 31 * result + vehicleName.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (priceRange?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + isDistanceUnitMetric.hashCode()
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + topLine.hashCode()
        result = 31 * result + bottomLine.hashCode()
        // A null action adds 0 to the hash, the same rule used for priceRange and frequency above.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentPrireTroSegmentViewModel(id=$id, iconAndColor=$iconAndColor, vehicleName=$vehicleName, destination=$destination, duration=$duration, priceRange=$priceRange, distance=$distance, isDistanceUnitMetric=$isDistanceUnitMetric, frequency=$frequency, topLine=$topLine, bottomLine=$bottomLine, action=$action)"
    }
}
