/*
 * Handles taps on timeline cards. Selecting an item saves its id through the shared
 * TimelinePresenter, and each actionable card kind gets its own reaction. Reactions include
 * starting another screen directly, posting a TripEvent on the EventBus, showing a dialog fragment
 * or action sheet, handing off to another app or the web, and calling back into the presenter.
 * Every presenter access casts activity.timelinePresenter to TimelinePresenter, so the activity
 * must hold that concrete type. Online check-in takes the most steps: it finds a punch-out
 * partner, checks whether that partner's app is installed and enabled, and then either falls back
 * to a check-in web view or offers a choice sheet whose answer goes to
 * TimelineDialogResultHandler.
 */
package app.timeline2

import android.content.Intent
import android.content.pm.PackageManager
import app.cards.TimelineViewHolder
import app.deeplink.TimelineDialogResultHandler
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import app.icons.PackageUtil
import app.icons.PunchOutLoader
import app.timeline.SilentCompletableObserver
import app.timeline.TimelinePresenter
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetItem
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineActionableCardViewModel.ActionableKind
import trip.minovo.SaveIdUseCase

class TimelineCardActionHandler(private val activity: TimelineActivity) : TimelineViewHolder.TimelineListener {

    override fun onItemSelected(type: Int, id: String) {
        val presenter = activity.timelinePresenter as TimelinePresenter
        // The id is saved with a SilentCompletableObserver. Only for type 0 are the timeline items
        // emitted again afterwards; every other type just saves the id.
        presenter.saveIdUseCase.execute(SilentCompletableObserver(), SaveIdUseCase.Params(id))
        if (type == 0) {
            (activity.timelinePresenter as TimelinePresenter).emitTimelineItems()
        }
    }

    override fun onActionableClicked(type: ActionableKind) {
        when (type) {
            is ActionableKind.TransportOptions -> {
                val pickupCoordinate = type.pickupCoordinate
                val pickupName = type.pickup
                // A pickup is built only when its coordinate is non-null and its name is
                // non-empty; otherwise null is passed. The dropoff is always built from the card.
                val pickup = if (pickupCoordinate != null && !pickupName.isNullOrEmpty())
                    PrireTroLocation(pickupName, pickupCoordinate) else null

                PrireTroActivity.Launcher.start(
                        activity,
                        pickup,
                        PrireTroLocation(type.dropoff, type.dropoffCoordinate),
                        type.dateTime,
                        PrireTroAddType.AddNew
                )
            }
            is ActionableKind.Cancelled -> {
                // The intent targets baseContext rather than the activity and is started through
                // the startActivityNewTask extension.
                val baseContext = activity.baseContext
                val intent = Intent().setClass(baseContext, PelnoLorActivity::class.java)
                intent.putExtra("airlineCode", type.airlineCode)
                intent.putExtra("flightNumber", type.flightNumber)
                intent.putExtra("departureAirportCode", type.departureAirportCode)
                intent.putExtra("arrivalAirportCode", type.arrivalAirportCode)
                // Both times are sent as their toString text, so the receiving screen gets them as
                // strings, not date objects.
                intent.putExtra("departureDateTime", type.departureDateTime.toString())
                intent.putExtra("arrivalDateTime", type.arrivalDateTime.toString())
                intent.putExtra("useTimelineTransition", true)
                baseContext.startActivityNewTask(intent)
            }
            is ActionableKind.OnlineCheckIn -> {
                val url = type.url
                // The partner is first looked up by punchOutPartnerId, which is the airline name.
                // Only if that finds nothing is it looked up by the check-in URL.
                var punchOut = PunchOutLoader.findPunchOut(activity, type.punchOutPartnerId)
                if (punchOut == null) {
                    punchOut = PunchOutLoader.findPunchOutByUrl(activity, url)
                }
                val packageName = punchOut?.packageName
                // The app counts as installed only if the package name is non-empty and the
                // package manager reports the application as enabled. A NameNotFoundException for
                // a missing package is treated as not installed.
                val packageIsInstalled = !packageName.isNullOrEmpty() && activity.packageManager.run {
                    try {
                        getApplicationInfo(packageName, 0).enabled
                    } catch (notFound: PackageManager.NameNotFoundException) {
                        false
                    }
                }
                // If there is no partner, no package name, or no usable app, the flow falls back
                // to the check-in web view with the same flight and booking values. It then
                // returns early, so no action sheet is shown.
                if (punchOut == null || punchOut.packageName == null || !packageIsInstalled) {
                    EventBus.post(TripEvent.OpenCheckInWebView(
                            url,
                            type.flightNumber,
                            type.flightReference,
                            type.eTicketNumber,
                            type.bookingReference
                    ))
                    return
                }
                // The sheet offers two entries, with itemType 0 for the app choice and 1 for the
                // fallback. The type of the chosen entry is reported back to
                // TimelineDialogResultHandler, so these ids are what it sees.
                val items = ArrayList<ActionSheetItem>(3).apply {
                    add(ActionSheetItem(
                            name = activity.getString(R.string.AppSwitcherUseApp),
                            itemType = 0
                    ))
                    add(ActionSheetItem(
                            name = activity.getString(R.string.AppSwitcherUseFallback),
                            itemType = 1
                    ))
                }
                // The message swaps the {appname} placeholder for the partner's name, or for the
                // Airline string when the name is null. The result handler gets the same URL and
                // flight data as the web fallback, with absent values turned into empty text by
                // the wrapper below.
                ActionSheetActivity.Launcher.start(
                        activity,
                        img = R.drawable.ic_flights,
                        style = activity.resources.getColor(R.color.FlightColor, null),
                        message = activity.getString(R.string.AppSwitcherMessage)
                                .replace("{appname}", punchOut.name
                                        ?: activity.getString(R.string.Airline)),
                        cancelText = "",
                        items = items,
                        headerText = 0,
                        resultHandler = TimelineDialogResultHandler(
                                punchOut,
                                url,
                                type.flightNumber,
                                type.flightReference,
                                type.eTicketNumber,
                                type.bookingReference,
                                activity
                        )
                )
            }
            // Dismiss and NoAction both open the travel policy screen, each with a different
            // anchor string resource.
            ActionableKind.Dismiss -> {
                EventBus.post(TripEvent.OpenTravelPolicyUseMainMenuTransition(activity.getString(R.string.minovoTravelDocumentsTravelPolicyAnchor)))
            }
            ActionableKind.NoAction -> {
                EventBus.post(TripEvent.OpenTravelPolicyUseMainMenuTransition(activity.getString(R.string.minovoCarRentalInsuranceTravelPolicyAnchor)))
            }
            is ActionableKind.Explore -> {
                // Discover opens at the card's coordinate; the other arguments are fixed values.
                DiscoverActivity.Launcher.start(
                        activity,
                        type.coordinate.latitude,
                        type.coordinate.longitude,
                        null,
                        false,
                        56
                )
            }
            is ActionableKind.ReviewHotel -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.ReviewArt -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.ReviewOffice -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.ReviewRestaurant -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.ReviewShop -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.ReviewSight -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
            is ActionableKind.IsosGarveNex -> {
                // Both GarveNex kinds show the same summaries fragment for the card's country
                // code, under the same tag.
                val fragment = SuperSummariesCardFragment.newInstance(type.countryCode)
                fragment.show(activity.supportFragmentManager, "superSummariesCard")
            }
            is ActionableKind.AnvilGarveNex -> {
                val fragment = SuperSummariesCardFragment.newInstance(type.countryCode)
                fragment.show(activity.supportFragmentManager, "superSummariesCard")
            }
            is ActionableKind.Custom -> {
                // A deep link takes precedence. Without one, a package name is preferred over a
                // website, and with neither the tap has no effect.
                if (type.deepLink != null) {
                    EventBus.post(TripEvent.OpenDeepLink(type.deepLink!!))
                } else {
                    val packageName = type.packageName
                    val websiteUrl = type.websiteUrl
                    when {
                        packageName != null -> {
                            // With only a package name, openPackageOrStore is used. With both a
                            // package and a website, openWebOrPackage gets the application context
                            // and the URL.
                            if (websiteUrl == null)
                                PackageUtil.openPackageOrStore(activity, packageName)
                            else
                                PackageUtil.openWebOrPackage(activity.applicationContext, packageName, null, websiteUrl)
                        }
                        // A website with no package opens in the in-app WebActivity through the
                        // application context.
                        websiteUrl != null -> {
                            activity.applicationContext.let { WebActivity.IntentLauncher.launch(it, websiteUrl, null) }
                        }
                    }
                }
            }
            ActionableKind.OpenDetails -> {
                // The package to open is named by a string resource, not by the card.
                PackageUtil.openPackageOrStore(activity, activity.getString(R.string.minovoHotelReceiptOpenPackage))
            }
            is ActionableKind.ReviewCoffeeBar -> (activity.timelinePresenter as TimelinePresenter).postReviewItemScreen(null)
        }
    }

}

/*
 * Calls of this handler under the names it gives them (the called classes were kept with other
 * parameter names).
 */

/** The punch-out partner of an online check-in is looked up by the airline's name. */
private val ActionableKind.OnlineCheckIn.punchOutPartnerId: String? get() = airlineName

/** An action sheet entry: its label and the item type reported back (the entry's id). */
private fun ActionSheetItem(name: String?, itemType: Int) = ActionSheetItem(name, itemType)

/**
 * The action sheet under this handler's names, in the launcher's order: the icon, its colour, the
 * message (the icon title), the cancel text (the title), the entries, the cancel button id and
 * the result callback.
 */
private fun ActionSheetActivity.Launcher.start(
    activity: androidx.fragment.app.FragmentActivity,
    img: Int,
    style: Int,
    message: String?,
    cancelText: String?,
    items: ArrayList<ActionSheetItem>,
    headerText: Int,
    resultHandler: app.actionsheet.ActionSheetResultCallback?
) = start(activity, img, style, message, cancelText, items, headerText, resultHandler)

/** The check-in choice handler with the optional flight and booking values given as text (empty when absent). */
private fun TimelineDialogResultHandler(
    punchOut: punchout.PunchOut,
    url: String,
    flightNumber: String?,
    flightReference: String?,
    eTicketNumber: String?,
    bookingReference: String?,
    activity: TimelineActivity
) = TimelineDialogResultHandler(
    punchOut, url, flightNumber.orEmpty(), flightReference.orEmpty(), eTicketNumber.orEmpty(),
    bookingReference.orEmpty(), activity
)
