/*
 * Marks the timeline view as a snooze-option host for TimelineView.
 */
package app.timeline

import host.SnoozeOptionHost

interface TimelinePresenterView : SnoozeOptionHost<TimelineView> {
}
