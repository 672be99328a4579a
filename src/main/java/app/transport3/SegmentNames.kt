package app.transport3

import android.content.Context
import app.icons.VehicleLabels
import app.model.TransportMode
import com.ixsatix.travel.data.transport.models.TransportSegment

/** Display name of a segment's means of transport in the segment lists. */
object SegmentNames {
    /** The vehicle's own (already translated) name, or the label of its kind when it has none. */
    fun getTranslatedName(context: Context, segment: TransportSegment): String =
        segment.vehicle.name.ifBlank {
            VehicleLabels.vehicleTypeLabel(context, TransportMode.values().firstOrNull { it.name == segment.kind.name })
        }
}

/** [SegmentNames.getTranslatedName] for an optional segment (the price rows' fallback label); "" without one. */
fun SegmentNames.getTranslatedNameOrEmpty(context: Context, segment: TransportSegment?): String =
    segment?.let { getTranslatedName(context, it) } ?: ""
