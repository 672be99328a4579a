package appevents

/** App-wide requests raised by screens and handled by the app's navigation. */
sealed class AppEvent {
    /** Opens an in-app destination, given as the app's own deep link. */
    data class Navigate(val destination: String) : AppEvent()
}
