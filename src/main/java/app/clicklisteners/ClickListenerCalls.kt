package app.clicklisteners

import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent

/** The timeline adapters' event bus takes events through onResultReceived. */
internal fun AnalyticsTracker.logEvent(event: TimelineEvent) = onResultReceived(event)

/** A detail screen's analytics sink (BaseActivity.analyticsRepo), as the listeners call it. */
internal fun app.ui.base.BaseActivity<*>.analytics(): app.analytics3.TripNavigationListener = analyticsRepo

internal fun app.analytics3.TripNavigationListener.logEvent(event: TimelineEvent) = onResultReceived(event)

/** A promotion card without a deep link has no click listener, so a tap always brings one; null is skipped. */
internal fun com.ixsatix.travel.mobileui.promotion.PromotionAdapter.DeepLinkClickListener.onDeepLinkClick(deepLink: String?) {
    if (deepLink != null) onDeepLinkClick(deepLink)
}

/** The car rental toggle reads the carbon footprint layout (carbonFootprintContainer) from the form binding. */
internal val app.binding.FormScreenBinding.carbonFootprintContainer get() = contentLayout

/** The place screen's add button: the presenter opens the add-place flow with the place (showDetails). */
internal fun app.placedetails.presentation.PlaceDetailsPresenter.removePlace(place: place.PlaceDetailsPresentationModel) = showDetails(place)

/** A message row's action view listener (kind 4): no caller builds kind 4 now; the rows bind their own archive/delete listeners. */
internal interface MessageActionViewListener {
    fun actionViewShown(message: com.ixsatix.travel.mobileui.messages.model.MessageViewModel)
}

/** The trip edit screen's presenter, progress and edited trip, under the names the apply button uses. */
internal fun com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity.getTripPresenter() = tripPresenter
internal fun com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity.showProgress(visible: Boolean) = setLoadingVisible(visible)
internal val app.tripedit.TripEditPresenterImpl.tripModel get() = tripEditModel
internal val app.tripedit2.TripEditPresentationModel.id get() = tripId
internal val app.tripedit2.TripEditPresentationModel.name get() = tripName
internal val app.tripedit2.TripEditPresentationModel.startLocation get() = startTripItem
internal val app.tripedit2.TripEditPresentationModel.endLocation get() = endTripItem
internal val app.tripedit2.TripEditPresentationModel.TimelineItem.id get() = timelineItemId
