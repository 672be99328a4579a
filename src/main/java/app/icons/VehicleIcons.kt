/*
 * Turns a transport mode into an icon resource and tint color in two steps: iconAndColorForType
 * maps each TransportMode onto an Activity2 constant, and iconAndColorForKind maps that constant
 * to a drawable and color resource pair. createVehicleDrawable uses the second step, resolves the
 * color and hands both values to IconDrawableFactory to get a LayerDrawable. The object holds no
 * state, so its methods can be called in any order.
 */
package app.icons

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.emburse.allianz.travel.R
import app.model.TransportMode
import timeline.TimelineSliceCategory.Activity2

/**
 * Maps [TransportMode]s and transport kinds to their icon drawables and tints, and builds the
 * tinted icon drawable for a transport kind.
 */
object VehicleIcons {
    /**
     * The result is whatever iconAndColorForKind returns for the mapped constant; for example
     * PLANE maps to Park, giving rm_icon_plane with FlightColor, and UBER maps to Nature, giving
     * rm_icon_towncar with TownCarColor.
     */
    fun iconAndColorForType(vehicleType: TransportMode): IconAndColor {
        val kind =
            when (vehicleType) {
                TransportMode.UNKNOWN -> Activity2.Other
                TransportMode.PLANE -> Activity2.Park
                TransportMode.HELICOPTER -> Activity2.Museum
                TransportMode.CAR -> Activity2.Parking
                TransportMode.BUS -> Activity2.Flight
                TransportMode.TAXI -> Activity2.Landmark
                TransportMode.RIDESHARE -> Activity2.Beach
                TransportMode.SHUTTLE -> Activity2.Nightlife
                TransportMode.TOWNCAR -> Activity2.Theatre
                TransportMode.TRAIN -> Activity2.Gallery
                TransportMode.TRAM -> Activity2.Sport
                TransportMode.CABLECAR -> Activity2.Rental
                TransportMode.SUBWAY -> Activity2.Shopping
                TransportMode.FERRY -> Activity2.Tour
                TransportMode.FOOT -> Activity2.Event2
                TransportMode.ANIMAL -> Activity2.Hotel
                TransportMode.BICYCLE -> Activity2.Restaurant
                TransportMode.UBER -> Activity2.Nature
            }
        return iconAndColorForKind(kind)
    }

    /**
     * Accepts any Activity2 constant, not only those reached from iconAndColorForType, and some
     * kinds share resources, such as Other and Hotel both returning rm_icon_other.
     */
    fun iconAndColorForKind(
        transportKind: Activity2,
    ): IconAndColor {
        // Also exhaustive without else, so a new Activity2 constant needs a pair here before the
        // code compiles.
        return when (transportKind) {
            // Maps each transport kind to its (drawable resource ID, color resource ID)
            Activity2.Other -> IconAndColor(R.drawable.rm_icon_other, R.color.TransportColor)
            Activity2.Park -> IconAndColor(R.drawable.rm_icon_plane, R.color.FlightColor)
            Activity2.Museum -> IconAndColor(R.drawable.rm_icon_helicopter, R.color.HelicopterColor)
            Activity2.Parking -> IconAndColor(R.drawable.rm_icon_car, R.color.CarColor)
            Activity2.Flight -> IconAndColor(R.drawable.rm_icon_bus, R.color.BusColor)
            Activity2.Landmark -> IconAndColor(R.drawable.rm_icon_taxi, R.color.TaxiColor)
            Activity2.Beach -> IconAndColor(R.drawable.rm_icon_rideshare, R.color.RideShareColor)
            Activity2.Nightlife -> IconAndColor(R.drawable.rm_icon_shuttle, R.color.ShuttleColor)
            Activity2.Theatre -> IconAndColor(R.drawable.rm_icon_towncar, R.color.TownCarColor)
            Activity2.Gallery -> IconAndColor(R.drawable.rm_icon_train, R.color.TrainColor)
            Activity2.Sport -> IconAndColor(R.drawable.rm_icon_tram, R.color.TramColor)
            Activity2.Rental -> IconAndColor(R.drawable.rm_icon_cablecar, R.color.CableCarColor)
            Activity2.Shopping -> IconAndColor(R.drawable.rm_icon_subway, R.color.SubwayColor)
            Activity2.Tour -> IconAndColor(R.drawable.rm_icon_ferry, R.color.FerryColor)
            Activity2.Event2 -> IconAndColor(R.drawable.rm_icon_foot, R.color.WalkColor)
            Activity2.Hotel -> IconAndColor(R.drawable.rm_icon_other, R.color.RideShareColor)
            Activity2.Restaurant -> IconAndColor(R.drawable.rm_icon_bicycle, R.color.RideShareColor)
            Activity2.Nature -> IconAndColor(R.drawable.rm_icon_towncar, R.color.TownCarColor)
        }
    }

    fun createVehicleDrawable(
        context: Context,
        transportKind: Activity2,
        size: IconDrawableFactory.IconSize,
    ): LayerDrawable {
        val (icon, color) = iconAndColorForKind(transportKind)
        // Resources.getColor turns the color resource ID into a packed ARGB int, looked up with no
        // theme since the theme argument is null.
        val colorResolved = context.resources.getColor(color, null)
        return IconDrawableFactory.createBorderedWhiteIcon(context, icon, colorResolved, size)
    }

    /**
     * Holds resource IDs, not resolved values; the annotations let lint flag an ID of the wrong
     * resource type.
     */
    data class IconAndColor(
        @DrawableRes val icon: Int,
        @ColorRes val color: Int,
    )
}
