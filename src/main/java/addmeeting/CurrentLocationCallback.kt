package addmeeting

/** The device's current location moves the meeting map there (no marker; the model keeps its place). */
typealias CurrentLocationCallback = addmeeting.presenter.PlaceObserver
