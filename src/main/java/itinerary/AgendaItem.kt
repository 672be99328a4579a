/*
 * Sealed agenda rows: a Month header, or a Day with its number, label and items, each holding a
 * history flag and a place kind.
 */
package itinerary

import app.trip.timeline.PlaceKind

sealed class AgendaItem {
    data class Month(val month: String) : AgendaItem()

    data class Day(
        val dayNumber: Int,
        val day: String,
        val items: List<DayItem>
    ) : AgendaItem() {
        data class DayItem(
            val isHistory: Boolean,
            val type: PlaceKind
        )
    }
}
