/*
 * Dagger bindings that cross over: a request for TimelineView gets a TimelinePresenter, and a
 * request for TimelinePresenterView gets the TimelineActivity, which must be provided elsewhere in
 * the graph.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import dagger.Binds
import dagger.Module
import app.timeline.TimelinePresenter
import app.timeline.TimelinePresenterView
import app.timeline.TimelineView

@Module
internal abstract class TimelineModule {

    @Binds
    abstract fun bindPresenter(presenter: TimelinePresenter): TimelineView

    @Binds
    abstract fun bindActivity(activity: TimelineActivity): TimelinePresenterView
}
