package analyticssources

/** Where an analytics event was raised; sent as the event's source label. */
sealed class EventSource(val label: String) {
    sealed class Screen(label: String) : EventSource(label) {
        object Timeline : Screen("Timeline")
    }
}
