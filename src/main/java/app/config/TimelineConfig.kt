package app.config

import javax.inject.Inject

/**
 * Settings of the timeline screen. The empty-timeline buttons take it with their other
 * dependencies; their choice is made from resource flags and the app configuration's features.
 */
class TimelineConfig @Inject constructor(private val homeTabResolver: app.home.tabs.HomeTabResolver) {
    /** The section the bottom bar's configurable tab shows (HomeTabResolver); its own screen opens through its launcher. */
    fun getCurrentMenuSection(): menu.model.MenuSection = homeTabResolver.resolve()
}
