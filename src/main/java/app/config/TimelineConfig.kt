package app.config

import javax.inject.Inject

/**
 * Settings of the timeline screen. The empty-timeline buttons take it with their other
 * dependencies; their choice is made from resource flags and the app configuration's features.
 */
class TimelineConfig @Inject constructor()
