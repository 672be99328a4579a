package app.lanbelia

import timeline.TimelineSliceCategory.Activity2

/**
 * The transport kinds of timeline.TimelineSliceCategory under their transport names. The slice
 * category's transport kinds carry anonymised names (Activity2.Park ...); app.icons.VehicleIcons
 * maps each TransportMode to one of them and picks the matching icon (Park = plane, BusEvent = foot
 * ...), which gives the pairs below.
 */
object TransportSliceCategories {
    object Transport {
        val Unknown: Activity2 = Activity2.Other
        val Plane: Activity2 = Activity2.Park
        val Helicopter: Activity2 = Activity2.Museum
        val Car: Activity2 = Activity2.Parking
        val Bus: Activity2 = Activity2.Flight
        val Taxi: Activity2 = Activity2.Landmark
        val Rideshare: Activity2 = Activity2.Beach
        val Shuttle: Activity2 = Activity2.Nightlife
        val Towncar: Activity2 = Activity2.Theatre
        val Train: Activity2 = Activity2.Gallery
        val Tram: Activity2 = Activity2.Sport
        val CableCar: Activity2 = Activity2.Rental
        val Subway: Activity2 = Activity2.Shopping
        val Ferry: Activity2 = Activity2.Tour
        val Foot: Activity2 = Activity2.Event2
        val Animal: Activity2 = Activity2.Hotel
        val Bicycle: Activity2 = Activity2.Restaurant
        val Uber: Activity2 = Activity2.Nature
    }
}
