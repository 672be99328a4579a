package app.zenlerix

import app.ui.Startable

interface TransportOptionsView : Startable {
    fun setMap(map: om.c)

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    /**
     * Null is allowed; FragmentClickListener passes null when arguments are missing.
     */
    fun showTimelineItemId(timelineItemId: String?)
}
