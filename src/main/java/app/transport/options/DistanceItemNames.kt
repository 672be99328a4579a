package app.transport.options

import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import databinding.DistanceItemBinding

/** The price block of the option card, which shows the distance when the option has no prices. */
internal val DistanceItemBinding.distance: RoadmapTextBlock
    get() = price
