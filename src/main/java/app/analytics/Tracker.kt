package app.analytics

/** The loyalty screens' name for the analytics listener (events go to onResultReceived). */
typealias Tracker = app.analytics3.TripNavigationListener
