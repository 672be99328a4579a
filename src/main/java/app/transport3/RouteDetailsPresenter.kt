package app.transport3

import app.ui.Startable

interface RouteDetailsPresenter : Startable {

    /**
     * Called from the fragment's map callback with the map it was handed.
     */
    fun attachMap(googleMap: om.c)

    fun loadSegments()

    fun cancel()

    fun loadPreferences()

    fun refresh()

}
