package app.timeline

import app.binding.NotifierListBinding
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar
import timelineui.TimelineAdapter

/* The timeline screen's notifier bars under their layout ids (activity_timeline). */

val NotifierListBinding.lastKnownTripsTimestampNotifierBar: NotifierBar get() = firstNotifier
val NotifierListBinding.noInternetNotifierBar: NotifierBar get() = secondNotifier

/* What the presenter's handlers read from the screen. */

fun TimelineActivity.getTimelinePresenter(): TimelinePresenter = timelinePresenter

fun TimelineActivity.getAdapter(): TimelineAdapter = adapter
