/*
 * Handles taps on the two segmented menu tabs: left selects Upcoming and right selects History.
 * Each tap first records a tracking event unless the user has opted out. It then sets the
 * presenter's selected tab before calling emitTimelineItems and fetchZenroVio, so both calls see
 * the new mode.
 */
package app.timeline2

import app.timeline.TimelineMode
import app.timeline.TimelinePresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu

/**
 * Switches the timeline between upcoming and history mode when a segmented menu tab
 * is clicked.
 */
class TimelineModeMenuListener(val timeline: TimelineActivity)
      : SegmentedMenu.TabClickListener {
      /**
       * Each handler casts timelinePresenter to TimelinePresenter, so a presenter of any other
       * type throws ClassCastException here.
       */
      override fun onLeftClicked() {
            if (!timeline.trackOptedOut) {
                  timeline.eventTracker
                        .trackEvent(TimelineEvent.ActionableEvent.UpcomingButtonTapped(timeline.trackOptedOut))
            }

            (timeline.timelinePresenter as TimelinePresenter).selectedTab = TimelineMode.Upcoming
            (timeline.timelinePresenter as TimelinePresenter).emitTimelineItems()
            (timeline.timelinePresenter as TimelinePresenter).fetchZenroVio()
      }

      override fun onRightClicked() {
            if (!timeline.trackOptedOut) {
                  timeline.eventTracker
                        .trackEvent(TimelineEvent.ActionableEvent.HistoryButtonTapped(timeline.trackOptedOut))
            }

            (timeline.timelinePresenter as TimelinePresenter).selectedTab = TimelineMode.History
            (timeline.timelinePresenter as TimelinePresenter).emitTimelineItems()
            (timeline.timelinePresenter as TimelinePresenter).fetchZenroVio()
      }
}
