/*
 * Wraps one tapped timeline shortcut for analytics reporting.
 */
package app.ixrelix

data class TimelineShortcutAnalyticsModel(val shortcutType: TimelineShortcutType)
