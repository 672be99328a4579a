/*
 * Lists the operations the route details screen calls on its presenter: attaching the map,
 * loading, refreshing and cancelling.
 */
package app.transport3

import app.ui.Startable

interface RouteDetailsPresenter : Startable {

    fun attachMap(googleMap: com.google.android.gms.maps.GoogleMap)

    fun loadSegments()

    fun cancel()

    fun loadPreferences()

    fun refresh()

}
