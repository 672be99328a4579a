/*
 * Maps each timeline screen view name onto the generic slot of ActivityTimelineBinding that holds
 * that view, so the screen's code can use layout names. Each getter reads the binding on every
 * call and stores nothing.
 */
package com.ixsatix.travel.mobileui.timeline

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar
import databinding.ActivityTimelineBinding

/* The views of activity_timeline under their layout ids (see databinding.ActivityTimelineBinding). */

val ActivityTimelineBinding.lastKnownTripsTimestampNotifierBar: NotifierBar get() = firstNotifier
/**
 * The two notifier bars and the two lists are told apart only by slot order: timestamp bar and
 * timeline list take the first slots, the no-internet bar and trips list the second.
 */
val ActivityTimelineBinding.noInternetNotifierBar: NotifierBar get() = secondNotifier
val ActivityTimelineBinding.swipeRefresh: SwipeRefreshLayout get() = refreshLayout
val ActivityTimelineBinding.timelineRecyclerView: RecyclerView get() = firstList
val ActivityTimelineBinding.tripBar: ConstraintLayout get() = contentLayout
val ActivityTimelineBinding.tripSelectionTitle: TextView get() = emptyLabel
val ActivityTimelineBinding.tripsRecyclerView: RecyclerView get() = secondList
