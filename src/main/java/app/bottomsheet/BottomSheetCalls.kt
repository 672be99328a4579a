package app.bottomsheet

import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation

/** The route planner's destination, named by its title as the discover sheet passes it. */
internal fun PrireTroLocation(title: String, coordinate: CoordinateViewModel): PrireTroLocation =
    PrireTroLocation(name = title, coordinate = coordinate)
