package com.ixsatix.travel.mobileui.timeline

import analyticsevents.Tracker
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu

/** Analytics of the timeline screen, reported through the screen's TripNavigationListener. */
val TimelineActivity.tracker: Tracker get() = Tracker(analyticsRepo)

/** The thin line under the tool bar's buttons (view_toolbar_buttons). */
val Toolbar.underline: View get() = findViewById(R.id.underline)

/**
 * Tapping a tab slides the selection to it; when the slide ends, [listener] gets the tab's
 * position (0 for the left tab, 1 for the right).
 */
fun SegmentedMenu.setOnSelectionAnimatorListener(listener: (Int) -> Unit) {
    var position = 0
    onClickListener = object : SegmentedMenu.TabClickListener {
        override fun onLeftClicked() {
            position = 0
            selectTab(SegmentedMenu.Side.Left)
        }

        override fun onRightClicked() {
            position = 1
            selectTab(SegmentedMenu.Side.Right)
        }
    }
    onSelectionAnimatorListener = object : SegmentedMenu.SelectionAnimationListener {
        override fun onAnimationEnd() = listener(position)
    }
}

/** Connects the screen to its presenter, before the views are set up. */
fun TimelineActivity.setup() {
    timelinePresenter.attach(this)
    setupCardListeners()
}

/**
 * Hands the card holders the screen's handlers for their taps (TimelineSliceAdapter listeners).
 * Every listener of the adapter gets its bridge from app.timeline2 (trip edit/detail/delete,
 * suggestions, surveys, tips, banners, rows, minovo cards, empty-timeline buttons, home-city search).
 */
fun TimelineActivity.setupCardListeners() {
    adapter.singleButtonListener = app.timeline2.HistoryActionHandler(this)
    adapter.bannerCollectionListener = app.timeline2.DeepLinkOpener()
    adapter.snoozeListener = app.timeline2.TimelineActionHandler(this)
    adapter.navigationListener = app.timeline2.PresentationNavigator(this)
    adapter.transportListener = app.timeline2.TripEditNavigator(this)
    adapter.suggestionListener = app.timeline2.PriteTroBridge(this)
    adapter.carListener = app.timeline2.SurveyAnswerBridge(this)
    adapter.pinListener = app.timeline2.EmptyTimelineButtonBridge(this)
    adapter.minovoListener = app.timeline2.SuggestionHandler(this)
    adapter.transferListener = app.timeline2.TripDetailNavigator(this)
    adapter.dismissListener = app.timeline2.TimelineActionBridge(this)
    adapter.walkListener = app.timeline2.TripDeleteBridge(this)
    adapter.tipListener = app.timeline2.TimelineActionDispatcher(this)
    adapter.rowListener = app.timeline2.TimelineItemActionHandler(this)
    adapter.legacyBannerListener = app.timeline2.LegacyBannerActionHandler(this)
    adapter.searchListener = app.timeline2.TimelineCardActionHandler(this)
    adapter.iconTypeListener = app.timeline2.IconSliceClickHandler(this)
    adapter.hotelListener = app.timeline2.HometownSearchBridge(this)
}

/** The screen's analytics and navigation listener (BaseActivity's analyticsRepo). */
val TimelineActivity.tripNavigationListener: app.analytics3.TripNavigationListener get() = analyticsRepo

/**
 * Shows the trips of the timeline's own items in the trip bar: each trip row of the timeline as a
 * trip whose first row is that row (its uid).
 */
@JvmName("showTimelineTrips")
fun TimelineActivity.showTrips(trips: List<app.trip.timeline.TimelineItemTripPresentationModel>, timelineMode: app.timeline.TimelineMode) =
    showTrips(trips.map {
        app.trip.items.TripApplicationModel(it.tripId, it.name, it.startDate, it.endDate, it.uid, null, emptyList(), emptyList())
    }, timelineMode)

/** The timeline list's layout manager (the scroll listeners read the visible positions from it). */
fun TimelineActivity.getLayoutManager(): com.ixsatix.travel.mobileui.views.TimelineLinearLayoutManager = layoutManager
