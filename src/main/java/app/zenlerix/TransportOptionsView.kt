/*
 * Declares a Startable options screen that takes a map, shows progress or an empty state, and
 * accepts a timeline item id that may be null.
 */
package app.zenlerix

import app.ui.Startable

interface TransportOptionsView : Startable {
    fun setMap(map: com.google.android.gms.maps.GoogleMap)

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showTimelineItemId(timelineItemId: String?)
}
