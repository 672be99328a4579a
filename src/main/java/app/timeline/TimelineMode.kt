/*
 * Names the timeline's three modes: upcoming, history, full history.
 */
package app.timeline

enum class TimelineMode {
    Upcoming,
    History,
    FullHistory
}
