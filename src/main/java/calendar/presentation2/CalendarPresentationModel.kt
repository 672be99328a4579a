package calendar.presentation2

/**
 * LinkedHashMap keeps the header groups in insertion order.
 */
data class CalendarPresentationModel(
    val events: LinkedHashMap<CalendarHeaderPresentationModel, ArrayList<CalendarEventPresentationModel>> = LinkedHashMap()
)
