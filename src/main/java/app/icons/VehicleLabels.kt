/*
 * Produces a localized label for a transport type by reading a string resource through the given
 * Context. vehicleTypeLabel converts a TransportMode into the VehicleType constant of the same
 * name and delegates to kindLabel, which picks the string resource for that constant. A null input
 * at either entry point ends in the Unknown string.
 */
package app.icons

import android.content.Context
import com.emburse.allianz.travel.R
import app.model.TransportMode
import timeline.TransportSuggestionViewModel.PublicTransport.VehicleType

object VehicleLabels {
    /**
     * The parameter is nullable so that vehicleTypeLabel can pass a missing mode straight through;
     * the when has no else branch, so a new VehicleType constant needs its own string here before
     * the code compiles.
     */
    fun kindLabel(
        context: Context,
        vehicleType: VehicleType?,
    ): String {
        return when (vehicleType) {
            // Null and UNKNOWN share R.string.Unknown, so callers cannot tell a missing type from
            // an unknown one by the label alone.
            null -> context.getString(R.string.Unknown)
            VehicleType.UNKNOWN -> context.getString(R.string.Unknown)
            VehicleType.PLANE -> context.getString(R.string.plane)
            VehicleType.HELICOPTER -> context.getString(R.string.helicopter)
            VehicleType.CAR -> context.getString(R.string.car)
            VehicleType.BUS -> context.getString(R.string.bus)
            VehicleType.TAXI -> context.getString(R.string.taxi)
            VehicleType.RIDESHARE -> context.getString(R.string.rideshare)
            VehicleType.SHUTTLE -> context.getString(R.string.shuttle)
            VehicleType.TOWNCAR -> context.getString(R.string.towncar)
            VehicleType.TRAIN -> context.getString(R.string.train)
            VehicleType.TRAM -> context.getString(R.string.tram)
            VehicleType.CABLECAR -> context.getString(R.string.cablecar)
            VehicleType.SUBWAY -> context.getString(R.string.subway)
            VehicleType.FERRY -> context.getString(R.string.ferry)
            VehicleType.FOOT -> context.getString(R.string.walk)
            VehicleType.ANIMAL -> context.getString(R.string.animal)
            VehicleType.BICYCLE -> context.getString(R.string.bicycle)
            VehicleType.UBER -> context.getString(R.string.Uber)
        }
    }

    /**
     * Example: TransportMode.FERRY becomes VehicleType.FERRY and returns the text of
     * R.string.ferry for the Context's configuration; a null mode returns the Unknown string.
     */
    fun vehicleTypeLabel(
        context: Context,
        transportMode: TransportMode?,
    ): String {
        // Matches constants by name one to one; with no else branch, adding a TransportMode
        // constant forces a new mapping here.
        val vehicleType =
            when (transportMode) {
                null -> null
                TransportMode.UNKNOWN -> VehicleType.UNKNOWN
                TransportMode.PLANE -> VehicleType.PLANE
                TransportMode.HELICOPTER -> VehicleType.HELICOPTER
                TransportMode.CAR -> VehicleType.CAR
                TransportMode.BUS -> VehicleType.BUS
                TransportMode.TAXI -> VehicleType.TAXI
                TransportMode.RIDESHARE -> VehicleType.RIDESHARE
                TransportMode.SHUTTLE -> VehicleType.SHUTTLE
                TransportMode.TOWNCAR -> VehicleType.TOWNCAR
                TransportMode.TRAIN -> VehicleType.TRAIN
                TransportMode.TRAM -> VehicleType.TRAM
                TransportMode.CABLECAR -> VehicleType.CABLECAR
                TransportMode.SUBWAY -> VehicleType.SUBWAY
                TransportMode.FERRY -> VehicleType.FERRY
                TransportMode.FOOT -> VehicleType.FOOT
                TransportMode.ANIMAL -> VehicleType.ANIMAL
                TransportMode.BICYCLE -> VehicleType.BICYCLE
                TransportMode.UBER -> VehicleType.UBER
            }
        return kindLabel(context, vehicleType)
    }
}
