/*
 * Describes a selectable trip by name and date range, and @JvmField exposes presentationId to Java
 * as a field.
 */
package timeline

import org.joda.time.LocalDateTime

data class TripSelectionViewModel(
    @JvmField
    val presentationId: String,
    val tripId: String,
    val name: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val accessibleContentDescription: String
)
