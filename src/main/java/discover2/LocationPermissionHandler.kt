package discover2

import app.events.AppEvent

/**
 * Handles the answer to the discover screen's location permission request: once granted, the map
 * is centred on the current location (through [MapCenterObserver]); a refusal leaves the map where
 * it is.
 */
class LocationPermissionHandler(private val presenter: DiscoverPresenter) : (AppEvent.PermissionResult) -> Unit {
    override fun invoke(result: AppEvent.PermissionResult) {
        if (result.isGranted) {
            presenter.locationProvider.execute(MapCenterObserver(presenter), null)
        }
    }
}
