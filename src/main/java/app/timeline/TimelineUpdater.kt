/*
 * Turns the result of a trip query into the rows of the timeline screen and reports which screen
 * and buttons are showing. Its one method first sets the activity's tracking flag and screen name
 * from the presenter's selected tab. It then either submits a prebuilt, styled list of slices when
 * the presenter has a pending update, or maps each trip item through the activity's timeline item
 * mapper, grouped by day id, and submits that. An empty result is routed by tab to user-name
 * lookups or a no-history state. The presenter flags isHomeSuggestionShown and isTravelPolicyShown
 * are shared state that this class both reads and writes, so each run depends on what earlier runs
 * left behind.
 */
package app.timeline

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.timeline2.RandomTextGenerator
import app.timeline2.TripTimeWindowClassifier
import app.timeline4.TimelineEvent.ActionableEvent
import app.ixrelix.TimelineActionableAnalyticsModel
import app.ixrelix.TimelineAction
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.DatedItem
import app.trip.timeline.HasDate
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTripPresentationModel
import app.util2.DensityUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.timeline.showTrips
import com.ixsatix.travel.mobileui.timeline.tripNavigationListener
import org.joda.time.DateTime
import timeline.MarkerShape
import timeline.ContentLink
import timeline.TimelineSliceSectionHeaderViewModel
import timeline.SingleButtonViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineActionableCardViewModel
import timeline.TimelineActionableCardViewModel.ActionableKind
import timeline.TimelineCardType
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceButtonViewModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceCategory.Activity2
import timeline.TimelineSliceDualColumnViewModel
import timeline.TimelineSliceIconChainViewModel
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceImageViewModel
import timeline.TimelineSliceInvisibleViewModel
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceTimeViewModel

/**
 * Implements Function1<Any, Unit>, so an instance can be passed wherever a (Any) -> Unit callback
 * is expected. It keeps no state of its own; every flag it reads or changes lives on the presenter
 * passed in.
 */
class TimelineUpdater(private val host: TimelinePresenter) : Function1<Any, Unit> {
    /**
     * Runs in this order: tab-dependent tracking and screen name, button-shown events, then either
     * the pending-update list or the real list, then the one-time reminder request. The reminder
     * step runs after both branches.
     */
    override fun invoke(result: Any) {
        // The result must be a List, or this cast throws ClassCastException. The cast runs even
        // when the pending-update branch later ignores the list. Elements are not checked here;
        // each one is cast to TimelineItem inside the mapping loop further down.
        val tripsList = result as List<*>
        // The presenter's view must be a TimelineActivity; the adapter, mapper, navigation
        // listener and empty-state calls below all go through this cast.
        val activity = host.timelineView as TimelineActivity

        // Only the Upcoming tab turns tracking on; History, FullHistory and any other mode take
        // the else branch with tracking off and the history screen name.
        if (host.selectedTab == TimelineMode.Upcoming) {
            activity.shouldTrack = true
            activity.tripNavigationListener.openUrl(activity, "Timeline")

        } else {
            activity.shouldTrack = false
            activity.tripNavigationListener.openUrl(activity, "Timeline History")
        }

        // This event is sent on every call, whatever the tab, and carries the tracking flag just
        // set.
        activity.tripNavigationListener.onResultReceived(ActionableEvent.ManualAddButtonShown(activity.shouldTrack))
        // Exactly one of the two tab-button events follows. Upcoming (tracking on) reports the
        // history button as shown; every other tab reports the upcoming button as shown.
        if (activity.shouldTrack) {
            activity.tripNavigationListener.onResultReceived(ActionableEvent.HistoryButtonShown(activity.shouldTrack))
        } else {
            activity.tripNavigationListener.onResultReceived(ActionableEvent.UpcomingButtonShown(activity.shouldTrack))
        }

        // While an update is pending, the incoming list is ignored and showTrips is not called.
        // Only this hand-built slice list reaches the adapter.
        if (host.hasPendingUpdate) {
            // Static demo timeline instead of the real trip data

            val updateColor = activity.getColor(R.color.StatusDelayedColor)

            // The same string also feeds the two TimeNotation slices in the list below. Changing
            // it changes both the card text and those rows.
            val originTime = "10:07"
            val originSpannable = SpannableString(originTime)
            // The color span covers the whole string, from index 0 to its length, e.g. 0..5 for a
            // five-character time.
            originSpannable.setSpan(ForegroundColorSpan(updateColor), 0, originSpannable.length, 0)

            // Holds the change shown after the departure time, not an arrival time; it is joined
            // to originSpannable to form departureTime.
            val arrivalTime = "(+12m)"
            val arrivalTimeSpannable = SpannableString(arrivalTime)
            arrivalTimeSpannable.setSpan(ForegroundColorSpan(updateColor), 0, arrivalTimeSpannable.length, 0)
            // dpToPx gives a float pixel value, which toInt truncates. The one-argument
            // AbsoluteSizeSpan reads its size as pixels, so the text stays 9dp on any screen
            // density.
            arrivalTimeSpannable.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 9f).toInt()), 0, arrivalTimeSpannable.length, 0)
            // Bold runs from index 1 to length - 1, leaving out the parentheses. For "(+12m)" of
            // length 6 that is indices 1..5, so only "+12m" is bold.
            arrivalTimeSpannable.setSpan(StyleSpan(Typeface.BOLD), 1, arrivalTimeSpannable.length - 1, 0)
            val originalDepartureTimeZone = "GMT+2"

            // TextUtils.concat keeps the spans of its Spanned parts. The result reads "10:07
            // (+12m)" with the colored time, a plain space, and the small colored change.
            val departureTime = TextUtils.concat(originSpannable, " ", arrivalTimeSpannable)


            val destinationTime = "10:07"
            val destinationSpannable = SpannableString(destinationTime)
            destinationSpannable.setSpan(ForegroundColorSpan(updateColor), 0, destinationSpannable.length, 0)

            // Built with the same three spans as the departure change, so the departure and
            // arrival changes look the same on the card.
            val destinationTimeChange = "(+12m)"
            val destinationTimeChangeSpannable = SpannableString(destinationTimeChange)
            destinationTimeChangeSpannable.setSpan(ForegroundColorSpan(updateColor), 0, destinationTimeChangeSpannable.length, 0)
            destinationTimeChangeSpannable.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 9f).toInt()), 0, destinationTimeChangeSpannable.length, 0)
            destinationTimeChangeSpannable.setSpan(StyleSpan(Typeface.BOLD), 1, destinationTimeChangeSpannable.length - 1, 0)
            val destinationTimeZone = "GMT-7"


            // Combined arrival text for the first flight card, styled the same way as
            // departureTime.
            val arrivalTimeFull = TextUtils.concat(destinationSpannable, " ", destinationTimeChangeSpannable)

            // The 8dp span makes the zone label smaller than the 9dp change text. Each zone
            // spannable is reused in several concatenated strings below.
            val originalDepartureTimeZoneSpannable = SpannableString(originalDepartureTimeZone)
            originalDepartureTimeZoneSpannable.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 8f).toInt()), 0, originalDepartureTimeZoneSpannable.length, 0)

            val destinationTimeZoneSpannable = SpannableString(destinationTimeZone)
            destinationTimeZoneSpannable.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 8f).toInt()), 0, destinationTimeZoneSpannable.length, 0)

            // The strikethrough marks the time that was replaced. It is paired with its zone label
            // in the next concatenation and shown as the original departure on the flight card.
            val originalDepartureStrikeTime = SpannableString("09:55")
            originalDepartureStrikeTime.setSpan(StrikethroughSpan(), 0, originalDepartureStrikeTime.length, 0)
            val originalDepartureStrikeFull = TextUtils.concat(originalDepartureStrikeTime, " ", originalDepartureTimeZoneSpannable)

            // Struck-through arrival time, placed next to the changed arrival in the same
            // BottomRow.
            val destinationArrivalStrikeTime = SpannableString("11:50")
            destinationArrivalStrikeTime.setSpan(StrikethroughSpan(), 0, destinationArrivalStrikeTime.length, 0)
            val destinationArrivalStrikeTimeFull = TextUtils.concat(destinationArrivalStrikeTime, " ", destinationTimeZoneSpannable)

            // These two times carry no color or strike spans, since the return flight shows no
            // change; only the zone label is styled.
            val destinationArrivalTime = TextUtils.concat("13:40 ", destinationTimeZoneSpannable)
            val originalDepartureTime = TextUtils.concat("09:00 ", originalDepartureTimeZoneSpannable)

            // Hotel arrival and departure times both use the destination zone label and fill the
            // DateTime card for the stay.
            val hotelArrivalTime = TextUtils.concat("15:00 ", destinationTimeZoneSpannable)
            val hotelDepartureTime = TextUtils.concat("11:00 ", destinationTimeZoneSpannable)

            // Only the flight number is bold; the text around it stays plain, giving "Flight
            // <number> to".
            val flightNumber = SpannableString("KL601")
            flightNumber.setSpan(StyleSpan(Typeface.BOLD), 0, flightNumber.length, 0)
            val flightDetailsText = TextUtils.concat("Flight ", flightNumber, " to")

            // The underlined prefix comes before the return flight text, so its card reads
            // "<prefix> Flight <number> to" with two different spans.
            val ticketedPrefix = SpannableString("Non-ticketed")
            ticketedPrefix.setSpan(UnderlineSpan(), 0, ticketedPrefix.length, 0)

            val returnFlightNumber = SpannableString("KL602")
            returnFlightNumber.setSpan(StyleSpan(Typeface.BOLD), 0, returnFlightNumber.length, 0)
            val returnFlightDetailsText = TextUtils.concat(ticketedPrefix, " Flight ", returnFlightNumber, " to")

            // The bold hotel name becomes "to <name>". It is passed as the extra last argument of
            // the transfer icon slice.
            val hotelName = SpannableString("Best Western Plus Marina Gateway Hotel")
            hotelName.setSpan(StyleSpan(Typeface.BOLD), 0, hotelName.length, 0)
            val toHotel = TextUtils.concat("to ", hotelName)

            // Built the same way as the flight texts: plain label, bold identifier, trailing "to".
            val trainName = SpannableString("THA9340")
            trainName.setSpan(StyleSpan(Typeface.BOLD), 0, trainName.length, 0)
            val trainDetails = TextUtils.concat("Train ", trainName, " to")

            // Slices appear in this array's order. The list opens with a visible invisible-slice
            // marker and a branding image, and each day starts with a section header. Most entries
            // are a time slice followed by the icon slice for the same item type. Every slice
            // except the headers' text gets a fresh id from RandomTextGenerator on each call, so
            // ids change every time this branch runs.
            val updateList = arrayOf(
                    TimelineSliceInvisibleViewModel(RandomTextGenerator.generateRandomText(), true),
                    TimelineSliceImageViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Branding, true), TimelineSliceImageViewModel.ImageType.TimelineBranding),
                    TimelineSliceSectionHeaderViewModel(RandomTextGenerator.generateRandomText(), "tuesday, 24 april 2018"),
                    TimelineSliceButtonViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), "fakesuggestionid", R.drawable.rm_icon_plane, R.drawable.ic_add, Color.RED, "Title", "Subtitle", TimelineSliceButtonViewModel.ImageButtonAction()
                    ),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineSliceTimeViewModel.TimeNotation(originTime, "+12m", "gmt+2", updateColor), TimelineSliceTimeViewModel.Duration2("10h 58m", "+3m", "duration", updateColor), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Empty, MarkerShape.OpenCircle, null, flightDetailsText, "Los Angeles International (LAX)"
                    ),
                    TimelineSliceMinovoViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), emptyList(), false
                    ),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineSliceTimeViewModel.TimeNotation(originTime, "+12m", "gmt+2", updateColor), TimelineSliceTimeViewModel.Duration2("10h 58m", "+3m", "duration", updateColor), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Empty, MarkerShape.ClosedCircle, null, flightDetailsText, "Los Angeles International (LAX)"
                    ),
                    TimelineSliceDualColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineCardType.FlightDepartureArrival, "Amsterdam", "Los Angeles", TimelineSliceDualColumnViewModel.BottomRow("24 April", "24 April", departureTime, arrivalTimeFull, originalDepartureStrikeFull, destinationArrivalStrikeTimeFull), "Accessible demo text"
                    ),
                    TimelineSliceDualColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineCardType.FlightGateTerminal, "F5", "2", accessibilityText = "Accessible demo text"
                    ),
                    TimelineSliceLegacyBannerViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Banner, true), R.drawable.ic_savings_banner, "Acme Travel", activity.resources.getString(R.string.WhyNotSaveMoney), activity.resources.getString(R.string.ShareARideToDestination), activity.getString(R.string.PluralColleagueNearby, "3"), "345", ContentLink.SocialLink("https://travel.example")),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarRental, true), TimelineSliceTimeViewModel.TimeNotation("14:0", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("14 Day", label = "rental"), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarRental, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Unspecified, MarkerShape.ClosedCircle, null, "Car pickup at", "AVIS Car Rental"),
                    TimelineSliceSingleColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarRental, true), TimelineCardType.Confirmation, "10485675NL4"), TimelineSliceSingleColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarRental, true), TimelineCardType.PickUpLocation, "Los Angeles Intl Airport, LAX\n90045 Los Angeles"), TimelineSliceMinovoViewModel(RandomTextGenerator.generateRandomText(),
                    IxreLixModel(TimelineItemType.Hotel, true), listOf(
                    TimelineActionableCardViewModel(ActionableKind.OpenDetails, "receipt", activity.getColor(R.color.MeetingColor), R.drawable.ic_receipt, null, null,
                            "Acme Travel", "Online check-in is available \n because you can", "Online check-in available", SpannedString("Make sure you blablabla"), R.drawable.background_online_check_in, "https://i.picsum.photos/id/47/200/200.jpg?hmac=dF66rvzPwuJCh4L7IjS6I0D5xrpPvqhAjbE7FstnEnY", "click the button", "button", true,
                            TimelineActionableAnalyticsModel(
                                    TimelineItemType.Hotel,
                                    TimelineAction.ExpenseAction,
                                    true,
                                    "AIWO81-839JSMM-FD9183-81PXKA3L-KS24",
                                    "1231231123",
                                    "1203192391239213",
                                    "timelineItemTypeName",
                                    totalItems = 1,
                                    currentItem = 5
                            )
                    ),
                    TimelineActionableCardViewModel(
                            ActionableKind.OpenDetails,
                            "receipt",
                            activity.getColor(R.color.MeetingColor),
                            R.drawable.ic_receipt,
                            null,
                            null,
                            "Acme Travel",
                            "Online check-in is available \n because you can",
                            "Online check-in available",
                            SpannedString("Make sure you blablabla"),
                            R.drawable.background_online_check_in,
                            null,
                            "click the button",
                            "button",
                            false,
                            TimelineActionableAnalyticsModel(
                                    TimelineItemType.Hotel,
                                    TimelineAction.ExpenseAction,
                                    true,
                                    "AIWO81-839JSMM-FD9183-81PXKA3L-KS24",
                                    "1231231123",
                                    "1203192391239213",
                                    "timelineItemTypeName",
                                    totalItems = 1,
                                    currentItem = 5
                            )
                    ),
                    TimelineActionableCardViewModel(
                            ActionableKind.TransportOptions(
                                    CoordinateViewModel(123.0, -3.0),
                                    CoordinateViewModel(123.0, -33.0),
                                    "Transport options actionable",
                                    "to somewhere",
                                    DateTime.now()
                            ),
                            "receipt",
                            activity.getColor(R.color.MeetingColor),
                            R.drawable.ic_receipt,
                            null,
                            null,
                            "Acme Travel",
                            "Transport options  \n actionable",
                            "Transport options actionable",
                            SpannedString("Transport options actionable ............ Make sure you blablabla"),
                            R.drawable.background_transport_options,
                            "https://i.picsum.photos/id/1027/200/300.jpg?hmac=WCxdERZ7sgk4jhwpfIZT0M48pctaaDcidOi3dKSHJYY",
                            "click the button",
                            "button",
                            true,
                            TimelineActionableAnalyticsModel(
                                    TimelineItemType.Hotel,
                                    TimelineAction.ExpenseAction,
                                    true,
                                    "AIWO81-839JSMM-FD9183-81PXKA3L-KS24",
                                    "1231231123",
                                    "1203192391239213",
                                    "timelineItemTypeName",
                                    totalItems = 1,
                                    currentItem = 5
                            )
                    )
            ),
                    false
            ), TimelineSliceSectionHeaderViewModel(RandomTextGenerator.generateRandomText(), "wednesday, 25 april 2018"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Hotel, true), TimelineSliceTimeViewModel.TimeNotation("15:00", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("2 Night", label = "stay"), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Hotel, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Unknown, MarkerShape.ClosedCircle, null, "Arriving at", "Vdara Hotel & Spa"
                    ),
                    TimelineSliceDualColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Hotel, true), TimelineCardType.DateTime, bottomRow = TimelineSliceDualColumnViewModel.BottomRow("25 April", "27 April", hotelArrivalTime, hotelDepartureTime), accessibilityText = "Accessible demo text"
                    ),
                    TimelineSliceSingleColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Hotel, true), TimelineCardType.Address, "2600 West Harmon Avenue\nLas Vegas Strip, Las Vegas, NV 89109\nUnited States"),
                    TimelineSliceSectionHeaderViewModel(RandomTextGenerator.generateRandomText(), "thursday, 26 april 2018"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.HotelStay, true),
                            TimelineSliceTimeViewModel.TimeNotation("All-Day"),
                            TimelineSliceTimeViewModel.Duration2("1 Night", label = "remaining"), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.HotelStay, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Unknown, MarkerShape.ClosedCircle, null, "Staying at", "Vdara Hotel & Spa"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.HotelCheckOut, true), TimelineSliceTimeViewModel.TimeNotation("11:00", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("Check-out"), emptyList(), ""),
                    TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.HotelCheckOut, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Unknown, MarkerShape.ClosedCircle, null, "Departing from", "Vdara Hotel & Spa"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Transfer, true), TimelineSliceTimeViewModel.TimeNotation("12:43", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("2h 17m", label = "travel time"), emptyList(), ""), TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Transfer, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Activity2.Other,
                    MarkerShape.ClosedCircle, null, "Traveling from", "Vdara Hotel & Spa", toHotel),
                    TimelineSliceIconChainViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Transfer, true), TimelineCardType.Transfers, listOf(Activity2.Flight, Activity2.Shopping, Activity2.Gallery), ""),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarService, true), TimelineSliceTimeViewModel.TimeNotation("11:15", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("58m", label = "duration"), emptyList(), ""), TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarService, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Loading,
                    MarkerShape.ClosedCircle, null, "Car Service by", "Empire Car Service"),
                    TimelineSliceSingleColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.CarService, true), TimelineCardType.PickUpLocation, "Best Western Plus Marina"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineSliceTimeViewModel.TimeNotation("13:40", timeZone = "gmt-7"), TimelineSliceTimeViewModel.Duration2("10h 20m", label = "duration"), emptyList(), ""), TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Empty, MarkerShape.DottedCircle, null, returnFlightDetailsText, "Schiphol Amsterdam (AMS)"
            ),
                    TimelineSliceDualColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Flight, true), TimelineCardType.FlightDepartureArrival, bottomRow = TimelineSliceDualColumnViewModel.BottomRow("30 April", "1 May", destinationArrivalTime, originalDepartureTime), accessibilityText = "Accessible demo text"),
                    TimelineSliceTimeViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Train, true), TimelineSliceTimeViewModel.TimeNotation("11:34", timeZone = "gmt+2"), TimelineSliceTimeViewModel.Duration2("3h 1m", label = "duration"), emptyList(), ""), TimelineSliceIconViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Train, true), RandomTextGenerator.generateRandomText(), TimelineSliceCategory.Weather,
                    MarkerShape.ClosedCircle, null, trainDetails, "Paris Nord"),
                    TimelineSliceDualColumnViewModel(RandomTextGenerator.generateRandomText(), IxreLixModel(TimelineItemType.Train, true), TimelineCardType.TrainSeatClass, "22b", "1st", accessibilityText = "Accessible demo text"
                    ))


            // Converts the array to a mutable list before it is submitted to the adapter.
            activity.adapter.submitList(updateList.toMutableList())

        } else {
            // With useSampleData set, createSampleTimeline builds the list from the query result;
            // otherwise the result is used as is. Everything after this, including showTrips,
            // reads updateTripList.
            val updateTripList = if (host.useSampleData) createSampleTimeline(tripsList) else tripsList

            // An empty list submits nothing to the adapter. What is shown depends only on the
            // selected tab.
            if (updateTripList.isEmpty()) {
                when (host.selectedTab) {
                    TimelineMode.Upcoming -> {
                        // Only the first empty Upcoming result runs the lookup with
                        // TimelineQueryHandler. The flag stays set until a History, FullHistory or
                        // non-empty result clears it, so repeated empty Upcoming results use
                        // ChangedQueryHandler instead.
                        if (!host.isHomeSuggestionShown) {
                            host.isHomeSuggestionShown = true
                            host.userModelProvider.execute(UserNameCallbackObserver(TimelineQueryHandler(host)), null)
                        } else {
                            host.userModelProvider.execute(UserNameCallbackObserver(ChangedQueryHandler(host)), null)
                        }
                    }
                    // On an empty History result, the flag is cleared and the no-history state is
                    // shown with true.
                    TimelineMode.History -> {
                        host.isHomeSuggestionShown = false
                        activity.showNoHistory(true)
                    }
                    // FullHistory runs the empty-timeline lookup only when the presenter also has
                    // no upcoming trip models and no upcoming trip items. If either is present,
                    // showNoHistory is called with false.
                    TimelineMode.FullHistory -> {
                        host.isHomeSuggestionShown = false
                        if (host.upcomingTripModels.isEmpty() && host.upcomingTripItems.isEmpty()) {
                            host.userModelProvider.execute(UserNameCallbackObserver(EmptyTimelineHandler(host)), null)
                        } else {
                            activity.showNoHistory(false)
                        }
                    }
                    else -> {}
                }

            } else {
                // Any non-empty result clears the home-suggestion flag, so the next empty Upcoming
                // result goes back to TimelineQueryHandler.
                host.isHomeSuggestionShown = false
                activity.isLoading = false
                activity.updateRefreshOffsets()
                // A new classifier is made on each call; nothing is kept between updates.
                val timeWindowClassifier = TripTimeWindowClassifier()

                // Holds the day id of the current group. It starts at 0 and is captured by the
                // mapping lambda, which runs over the items in list order, so grouping depends on
                // that order.
                var timeId = 0
                val fullTrip = updateTripList.map {
                    // Throws ClassCastException if any element is not a TimelineItem.
                    it as TimelineItem

                    // DatedItem is classified over its start-to-end range, and HasDate over its
                    // single date used as both ends. Any other item gets no windows.
                    val trip = if (it is DatedItem) {
                        // DatedItem is tested first, so an item that is both DatedItem and HasDate
                        // is classified over its start-to-end range.
                        timeWindowClassifier.windowsFor(it.startDate, it.endDate)
                    } else if (it is HasDate) {
                        timeWindowClassifier.windowsFor(it.date, it.date)
                    } else {
                        emptySet()
                    }

                    var startNewGroup: Boolean

                    // A new day group starts whenever a real day id differs from the previous one
                    val timeLineId = it.dayId
                    // Null ids and ids of 10000000 or below never start a group and leave timeId
                    // unchanged. Example: ids 10000005, 10000005, null, 10000005, 10000009 give
                    // true, false, false, false, true; the id after the null continues the earlier
                    // group.
                    startNewGroup = timeLineId != null && timeId != timeLineId && timeLineId > 10000000

                    // timeId changes only when a group starts, so ids that fail the check above
                    // never become the id the next item is compared with.
                    if (startNewGroup && timeLineId != null) {
                        timeId = timeLineId
                    }

                    // The mapper returns a list of slices for each item, and flatten joins them in
                    // item order. The last argument is true only on the Upcoming tab.
                    activity.timelineItemMapper.buildTimelineItems(it, trip, startNewGroup, host.selectedTab == TimelineMode.Upcoming)
                }.flatten().toMutableList()

                // Both inserts go to index 0, so the second one ends up first. The list starts
                // with the slice flagged true, then the one flagged false, and both share the id
                // "InvisibleSlice".
                fullTrip.add(0, TimelineSliceInvisibleViewModel("InvisibleSlice", false))
                fullTrip.add(0, TimelineSliceInvisibleViewModel("InvisibleSlice", true))

                // Only History gets the show-more button, and it is appended after all mapped
                // slices. FullHistory and Upcoming end with the last mapped slice.
                if (host.selectedTab == TimelineMode.History) {
                    fullTrip.add(
                            SingleButtonViewModel(
                                    IxreLixModel(TimelineItemType.ShowMore, false),
                                    SingleButtonViewModel.ButtonAction.ShowMoreHistory, activity.getString(R.string.ShowMoreHistory)
                            )
                    )
                }

                // Submits the flattened list, including the two leading invisible slices and any
                // show-more button.
                activity.adapter.submitList(fullTrip)
            }

            // Runs for both empty and non-empty lists. An empty result, or one with no
            // presentation models, passes an empty list to showTrips along with the current tab.
            val tripsModelList = updateTripList.filterIsInstance(TimelineItemTripPresentationModel::class.java)
            activity.showTrips(tripsModelList, host.selectedTab)
        }

        // The flag is set before the use case runs, so the reminder request goes out at most once
        // per presenter, whatever branch or tab this call took.
        if (!host.isTravelPolicyShown) {
            host.isTravelPolicyShown = true
            host.tripReminderUseCase.execute(MelroRenObserver(host), null)
        }

    }

}
