package databinding

/**
 * The views of activity_timeline. The decompiled binding class of that layout is
 * app.binding.NotifierListBinding (same views, same constructor order); the timeline screen names
 * its views as below (extension properties in its package):
 * lastKnownTripsTimestampNotifierBar = firstNotifier, noInternetNotifierBar = secondNotifier,
 * swipeRefresh = refreshLayout, timelineRecyclerView = firstList, tripBar = contentLayout,
 * tripSelectionTitle = emptyLabel, tripsRecyclerView = secondList.
 */
typealias ActivityTimelineBinding = app.binding.NotifierListBinding
