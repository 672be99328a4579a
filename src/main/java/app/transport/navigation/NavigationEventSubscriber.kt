/*
 * Turns each event from an event stream into a screen launch started from the application context
 * rather than from an activity. onNext casts the event to TripEvent and branches on its kind. Most
 * branches build an Intent with extras and start it directly. A public transport item is first
 * rebuilt as a TransportItem and a TransportRoute, and the route goes to the screen as a
 * parcelable. The transport details and card events only start the user-preferences use case with
 * observers that hold the dependencies, the event and the application. Subscription and completion
 * do nothing, and errors are only logged.
 */
package app.transport.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import app.events2.TripEvent
import app.extensions.startActivityNewTask
import app.model.TransportMode
import app.transport5.TransportMapper
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType

import com.ixsatix.travel.DeepLinkHandler
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.data.mytrips.Location
import com.ixsatix.travel.data.mytrips.TransportItem
import com.ixsatix.travel.data.transport.models.Link
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPosition
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.models.TransportVehicle
import com.ixsatix.travel.detailviews.transport.ZenleRixActivity
import com.ixsatix.travel.login.eula.EulaActivity
import com.ixsatix.travel.login.eula.EulaDetailActivity
import com.ixsatix.travel.more.AboutActivity
import com.ixsatix.travel.more.LicenseActivity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import com.ixsatix.travel.transportation.card.RouteCardActivity
import com.ixsatix.travel.web.CheckInOnlineActivity
import com.ixsatix.travel.web.TravelPolicyActivity

import io.reactivex.disposables.Disposable

import org.joda.time.format.DateTimeFormat

import observers.EventObserver

import strings.capitalizeFirst

import triptype.TripTypeResolver

class NavigationEventSubscriber(
    private val application: Application,
    private val dependencies: NavigationDependencies,
) : EventObserver {
    /**
     * The disposable is not kept, so this subscriber has no handle to cancel its own subscription.
     */
    override fun onSubscribe(disposable: Disposable) {}
    override fun onError(e: Throwable) {
        // An error is only logged under the tag DEBUG; no screen is opened.
        Log.e("DEBUG", e.toString())
    }

    override fun onComplete() {}
    override fun onNext(event: Any) {
        // Any event that is not a TripEvent makes this cast throw ClassCastException before any
        // branch runs.
        when (val tripEvent = event as TripEvent) {
            is TripEvent.OpenDetailScreen -> {
                if (tripEvent.tripItem is TripItemPublicTransportModel) {
                    val item = tripEvent.tripItem
                    // ZZ prints the offset with a colon, such as +02:00, after the 19 characters
                    // of date and time, so a longer string means an offset was printed.
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                    // The item's tripItemId serves as both id and tripId. Every coordinate is read
                    // with !!, so a missing start or end coordinate throws NullPointerException.
                    // Location takes longitude before latitude here.
                    val timelineItem = TransportItem().apply {
                        id = item.tripItemId
                        tripId = item.tripItemId
                        type = TripTypeResolver.getTripType("TransportRoute")
                        origin =
                            Location(item.startCoordinate!!.longitude, item.startCoordinate!!.latitude)
                        destination =
                            Location(item.endCoordinate!!.longitude, item.endCoordinate!!.latitude)

                        startLatitude = item.startCoordinate!!.latitude
                        startLongitude = item.startCoordinate!!.longitude
                        endLatitude = item.endCoordinate!!.latitude
                        endLongitude = item.endCoordinate!!.longitude
                    }
                    // Any UTC offset in the printed date is replaced by +00:00
                    var strDateFrom = formatter.print(item.startDateTime)
                    if (strDateFrom.length > 19) {
                        // The regex needs a sign, two digits, a colon and two digits, which the
                        // date and time part never contains, so only the offset is rewritten; the
                        // clock digits stay as printed, so for example +05:30 becomes +00:00 with
                        // the same hours and minutes.
                        strDateFrom = strDateFrom.replace("[+\\-][0-9][0-9]:[0-9][0-9]".toRegex(), "+00:00")
                    }
                    timelineItem.startDate = strDateFrom
                    strDateFrom = formatter.print(item.endDateTime)
                    if (strDateFrom.length > 19) {
                        strDateFrom = strDateFrom.replace("[+\\-][0-9][0-9]:[0-9][0-9]".toRegex(), "+00:00")
                    }
                    timelineItem.endDate = strDateFrom
                    // Missing totals fall back to 0.0 distance and 0.0 minutes, and missing price
                    // ranges to an empty list, but segments is read with !!, so a null segment
                    // list throws.
                    val route = TransportRoute(
                        "",
                        TransportPosition(
                            item.startName,
                            item.startCoordinate!!.latitude,
                            item.startCoordinate!!.longitude
                        ),
                        TransportPosition(
                            item.endName,
                            item.endCoordinate!!.latitude,
                            item.endCoordinate!!.longitude
                        ),
                        item.distanceInKM ?: 0.0,
                        item.durationInMinutes?.toDouble() ?: 0.0,
                        item.priceRanges?.map {
                            // A price without a name gets an empty string; the other price fields
                            // are passed through unchanged.
                            TransportPrice(it.name ?: "", it.price, it.currency, it.minPrice, it.maxPrice, data = it.data)
                        }.orEmpty(),
                        item.segments!!.map {
                            // Each transport mode maps to the kind of the same name. The when has
                            // no else branch, so adding a TransportMode value stops compilation
                            // until it gets a case here.
                            val ktVehicle = when (it.vehicle) {
                                TransportMode.UNKNOWN -> TransportKind.UNKNOWN
                                TransportMode.PLANE -> TransportKind.PLANE
                                TransportMode.HELICOPTER -> TransportKind.HELICOPTER
                                TransportMode.CAR -> TransportKind.CAR
                                TransportMode.BUS -> TransportKind.BUS
                                TransportMode.TAXI -> TransportKind.TAXI
                                TransportMode.RIDESHARE -> TransportKind.RIDESHARE
                                TransportMode.SHUTTLE -> TransportKind.SHUTTLE
                                TransportMode.TOWNCAR -> TransportKind.TOWNCAR
                                TransportMode.TRAIN -> TransportKind.TRAIN
                                TransportMode.TRAM -> TransportKind.TRAM
                                TransportMode.CABLECAR -> TransportKind.CABLECAR
                                TransportMode.SUBWAY -> TransportKind.SUBWAY
                                TransportMode.FERRY -> TransportKind.FERRY
                                TransportMode.FOOT -> TransportKind.FOOT
                                TransportMode.ANIMAL -> TransportKind.ANIMAL
                                TransportMode.BICYCLE -> TransportKind.BICYCLE
                                TransportMode.UBER -> TransportKind.UBER
                            }
                            // The vehicle label is the kind's name in lower case passed through
                            // capitalizeFirst, so CABLECAR starts out as cablecar. A missing
                            // polyline becomes an empty string, a missing frequency 0.0, and a
                            // missing website a Link with a null first argument and an empty
                            // address.
                            TransportSegment(
                                vehicle = TransportVehicle(ktVehicle.name.lowercase().capitalizeFirst(), ktVehicle),
                                startPosition = TransportPosition(
                                    it.startPosition.name,
                                    it.startPosition.coordinate.latitude,
                                    it.startPosition.coordinate.longitude
                                ),
                                endPosition = TransportPosition(
                                    it.endPosition.name,
                                    it.endPosition.coordinate.latitude,
                                    it.endPosition.coordinate.longitude
                                ),
                                distance = it.distanceInKM,
                                duration = it.durationInMinutes.toDouble(),
                                polyLine = it.polyline ?: "",
                                frequency = it.frequency ?: 0.0,
                                agency = it.agency,
                                lineName = it.lineName,
                                website = Link(null, it.website ?: ""),
                                prices = it.priceRanges?.map {
                                    // This lambda's it is the segment's price range, not the
                                    // segment itself.
                                    TransportPrice(it.name ?: "", it.price, it.currency, it.minPrice, it.maxPrice, data = it.data)
                                }.orEmpty(),
                            )
                        },
                    )
                    timelineItem.startDateObject
                    timelineItem.endDateObject
                    timelineItem.setRoute(route)
                    // The end date and id are read only after both date strings and the route have
                    // been set on the item.
                    val endDateTime = timelineItem.endDateTime
                    val timelineItemId = timelineItem.id
                    val intent = Intent().setClass(application, ZenleRixActivity::class.java)
                    val bundle = Bundle()
                    // The opened screen has to read the same three keys: transportRoute as a
                    // parcelable, endDateTime as a serializable and timelineItemId as a string.
                    bundle.putParcelable("transportRoute", route)
                    bundle.putSerializable("endDateTime", endDateTime)
                    bundle.putString("timelineItemId", timelineItemId)

                    intent.putExtras(bundle)
                    application.startActivityNewTask(intent)
                } else {
                    // The other items open their detail screen by type, with the item's id (a car
                    // rental also with the day of the card, pick-up or drop-off, as yyyyMMdd).
                    val item = tripEvent.tripItem
                    // The when also serves as a guard: an Unspecified item returns from onNext
                    // without opening anything. Place is matched by type, while the other item
                    // types are compared by equality.
                    val screen = when (item.type) {
                        TripItemType.Flight -> FlightDetailActivity::class.java
                        TripItemType.Hotel -> HotelDetailActivity::class.java
                        TripItemType.Transport -> TrainDetailActivity::class.java
                        TripItemType.Transfer -> CarRentalDetailActivity::class.java
                        TripItemType.Taxi -> CarServiceDetailActivity::class.java
                        TripItemType.Meeting -> MeetingDetailActivity::class.java
                        is TripItemType.Place, TripItemType.Activity2 -> PlaceDetailActivity::class.java
                        TripItemType.Unspecified -> return
                    }
                    val intent = Intent().setClass(application, screen)
                    intent.putExtra("tripItemId", item.tripItemId)
                    if (item.type == TripItemType.Transfer) intent.putExtra("tripItemDayId", item.dayId)
                    // Every type gets useTimelineTransition set to true; only the car rental case
                    // adds a day id.
                    intent.putExtra("useTimelineTransition", true)
                    application.startActivityNewTask(intent)
                }
            }

            is TripEvent.OpenTravelPolicyUseMainMenuTransition -> {
                // This branch sets FLAG_ACTIVITY_NEW_TASK itself and calls startActivity directly
                // instead of using startActivityNewTask, passing the anchor from the event
                // together with useMainMenuTransition set to true.
                val intent = Intent().setClass(application, TravelPolicyActivity::class.java)
                val bd = Bundle()
                bd.putString("anchor", tripEvent.anchor)
                bd.putBoolean("useMainMenuTransition", true)
                intent.putExtras(bd)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            }

            is TripEvent.OpenItinerary -> {
                val intent = Intent(application, SplashActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes the task that already exists for
                    // the splash screen before the splash screen starts, so it becomes the only
                    // activity in the new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                application.startActivity(intent)
            }

            is TripEvent.OpenTransportDetails -> {
                // No Intent is built here. The use case runs with null params, and any follow-up
                // is left to the observer, which receives the dependencies, this event and the
                // application.
                dependencies.getUserPreferencesUseCase.execute(RouteDetailsCurrencyObserver(dependencies, tripEvent, application), null)
            }

            is TripEvent.OpenZenleRixCard -> {
                // Same pattern as the transport details event, but with the route card observer.
                dependencies.getUserPreferencesUseCase.execute(RouteCardCurrencyObserver(dependencies, tripEvent, application), null)
            }

            is TripEvent.OpenDeepLink -> {
                val context = application.applicationContext
                val intent = Intent(context, DeepLinkHandler::class.java)
                val action = tripEvent.deepLink
                // TextUtils.isEmpty is true for both null and an empty string; in either case the
                // intent carries no data URI and only the justOpenActivity extra.
                if (!TextUtils.isEmpty(action)) {
                    intent.data = Uri.parse(action)
                }
                intent.putExtra("justOpenActivity", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            is TripEvent.OpenMainMenu -> {
                // Opening the main menu launches no Intent here; it only runs the startup tasks of
                // the injected initializer.
                dependencies.init.runStartupTasks()
            }
            is TripEvent.OpenCheckInWebView -> {
                val intent = Intent(application, CheckInOnlineActivity::class.java).apply {
                    // Each booking field from the event goes out under its own key; note the key
                    // eticketNumber for the eTicketNumber field.
                    putExtra("url", tripEvent.url)
                    putExtra("flightNumber", tripEvent.flightNumber)
                    putExtra("flightReference", tripEvent.flightReference)
                    putExtra("eticketNumber", tripEvent.eTicketNumber)
                    putExtra("bookingReference", tripEvent.bookingReference)
                }
                application.startActivityNewTask(intent)
            }
            is TripEvent.DismissBanner -> {
                // Opens AboutActivity from the application context with no extras.
                val intent = Intent(application.applicationContext, AboutActivity::class.java)
                application.applicationContext.startActivityNewTask(intent)
            }
            is TripEvent.OpenSearch -> {
                // Opens LicenseActivity from the application context with no extras.
                val intent = Intent(application.applicationContext, LicenseActivity::class.java)
                application.applicationContext.startActivityNewTask(intent)
            }
            // OpenTrips, OpenHome and OpenSettings are matched by equality rather than with is.
            TripEvent.OpenTrips -> {
                val intent = Intent(application.applicationContext, EulaDetailActivity::class.java)
                // The EULA detail screen is told to hide its checkbox and to use the main menu
                // transition.
                intent.putExtra("show_checkbox", false)
                intent.putExtra("useMainMenuTransition", true)
                application.applicationContext.startActivityNewTask(intent)
            }
            TripEvent.OpenHome -> {
                val context = application.applicationContext
                val intent = Intent().setClass(context, EulaActivity::class.java)
                context.startActivityNewTask(intent)
            }
            TripEvent.OpenSettings -> {
                // Opens ContactIsosAssistanceActivity with useMainMenuTransition set to true and
                // no other extras.
                val intent = Intent(application.applicationContext, ContactIsosAssistanceActivity::class.java)
                intent.putExtra("useMainMenuTransition", true)
                application.applicationContext.startActivityNewTask(intent)
            }
            is TripEvent.OpenRouteCard -> {
                val context = application.applicationContext
                // A new TransportMapper is created for each event to convert the event's segment
                // into the object sent under transportSegment.
                val segment = TransportMapper(application).toSegment(tripEvent.segment)
                val intent = Intent().setClass(context, RouteCardActivity::class.java)
                intent.putExtra("transportSegment", segment)
                // The cast gives null a type so that Kotlin can choose the String overload of
                // putExtra; a bare null would match several overloads, so the call would not
                // compile.
                intent.putExtra("label", null as String?)
                context.startActivityNewTask(intent)
            }
        }
    }
}
