package app.events

/** App-wide events carried by [EventBus] besides the trip status events ([BusEvent]). */
sealed class AppEvent {
    /** An answer to a runtime permission request, as the activity received it. */
    data class PermissionResult(
        val requestCode: Int,
        val permissions: List<String>,
        val grantResults: List<Int>
    ) : AppEvent() {
        val isGranted: Boolean get() = grantResults.isNotEmpty() && grantResults.all { it == 0 }
    }
}
