/*
 * Turns a loaded trip into the trip detail screen, then starts the request whose result feeds the
 * EvveNex stage. On success it groups trip items by month and by day, gives each item a PlaceKind,
 * drops Park items and empty days, and sorts days and months with the EvveNex comparators. It
 * stores the result on the presenter as tripCards and fills the edit button, header and agenda
 * list on the activity. It then runs presenter.analytics with the trip items into an
 * EvveNexSubscriber; on error it logs and finishes the activity.
 */
package app.tripdetail

import itinerary.AgendaItem
import analyticsevents.AnalyticsEvent
import androidx.recyclerview.widget.LinearLayoutManager
import baseactivity.ActivityClickListener
import bindings.ActivityTripDetailBinding
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import app.util2.isSameDay
import decorations.ExpandableListDecorator
import org.joda.time.format.DateTimeFormat
import logging.Logger
import bravivan.GetRiskAndSafetyTripItemsUseCase
import io.reactivex.observers.DisposableSingleObserver
import trip.TripDetailsPresentationModel
import tripitemextensions.localDateOf
import app.trip.items.TripApplicationModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType
import app.evvenex.CategoryComparator
import app.evvenex.ItemComparator
import app.stay.StayPosition
import app.stay.StayPositionResolver
import app.trip.timeline.PlaceKind
import app.icons.IconDrawableFactory
import viewutils.formatDateTime

internal class TripDetailSubscriber(
    private val presenter: TripDetailPresenter,
    private val origin: TripFeature
) : DisposableSingleObserver<TripApplicationModel>() {


    override fun onSuccess(t: TripApplicationModel) {
        val tripDetailsMapper = presenter.evveNexMapper

        val id = t.id
        val name = t.name
        val startDate = t.startDate
        val endDate = t.endDate

        // Grouped by year and month, so the same month in different years forms separate
        // groups. monthDate is the first item's date in that group.
        val travelMonths = t.tripItems.groupBy { localDateOf(it).withDayOfMonth(1) }.map { (_, tripItemsOfMonth) ->
            val monthDate = localDateOf(tripItemsOfMonth.first())

            // Items of a month are grouped by their local date; day is that key, which the Hotel
            // and Transfer cases compare against, and dayDate equals it because every item in the
            // group shares it.
            val travelDates = tripItemsOfMonth.groupBy { localDateOf(it) }.map { (day, tripItemList) ->
                val dayDate = localDateOf(tripItemList.first())

                // Each item is marked as history when its end date is before now and gets a
                // PlaceKind from its TripItemType; the when has no else, so every type must be
                // mapped here for it to compile.
                val mappedItems = tripItemList.map { tripItem ->
                    TripDetailsPresentationModel.Month.TravelDay.Item(
                        isHistory = tripItem.endDate.isBeforeNow,
                        type = when (val type = tripItem.type) {
                            TripItemType.Flight -> PlaceKind.Restaurant
                            // A hotel is shown differently depending on where this day falls
                            // relative to its start and end dates, as StayPositionResolver
                            // decides.
                            TripItemType.Hotel -> {
                                val startDate = tripItem.startDate.toLocalDate()
                                val endDate = tripItem.endDate.toLocalDate()

                                // The when has no else, so the resolver returns one of these three
                                // Outside cases; OutsideAfterCheckout maps to Park, which the
                                // filter after the map removes, so the hotel does not appear on
                                // that day.
                                when (tripDetailsMapper.stayPositionResolver.resolveStayPosition(
                                    StayPositionResolver.Params(day, startDate, endDate))) {
                                    StayPosition.Outside.OutsideBeforeCheckin -> PlaceKind.Museum
                                    StayPosition.Outside.OutsideAfterCheckout -> PlaceKind.Park
                                    StayPosition.Outside.OutsideOther -> PlaceKind.Store
                                }
                            }
                            TripItemType.Transport -> PlaceKind.Hospital
                            is TripItemType.Place -> {
                                // The place type is wrapped as a Standard categorized position,
                                // and only its placeType is read back for the category mapper.
                                val placeState: StayPosition.Categorized = StayPosition.Categorized.Standard(type.placeType)
                                PlaceKind.Category(
                                    tripDetailsMapper.placeCategoryMapper.toPlaceCategory(placeState.placeType))
                            }
                            TripItemType.Taxi -> PlaceKind.Hotel
                            TripItemType.Activity2 -> PlaceKind.Stadium
                            TripItemType.Meeting -> PlaceKind.Station
                            // A transfer is shown only on a day it starts or ends; on any other
                            // day require throws IllegalArgumentException.
                            TripItemType.Transfer -> {
                                val dayStart = day.toDateTimeAtStartOfDay()
                                val pickupDate = tripItem.startDate
                                val dropoffDate = tripItem.endDate

                                require(isSameDay(dropoffDate, dayStart) || isSameDay(pickupDate, dayStart)) {
                                    "params.date should be either on pickup or on dropoff date"
                                }

                                // Pickup is checked first, so a transfer that starts and ends on
                                // the same day becomes InsideCheckout and then Work rather than
                                // Home.
                                val carRentalState: StayPosition.Inside = when {
                                    isSameDay(pickupDate, dayStart) -> StayPosition.Inside.InsideCheckout
                                    isSameDay(dropoffDate, dayStart) -> StayPosition.Inside.InsideStay
                                    else -> throw IllegalStateException(
                                        "TripItemCarRentalState should be either pickup or dropoff")
                                }

                                when (carRentalState) {
                                    StayPosition.Inside.InsideCheckout -> PlaceKind.Work
                                    StayPosition.Inside.InsideStay -> PlaceKind.Home
                                }
                            }
                            // Unspecified items must be TripItemPublicTransportModel instances,
                            // since their segments are read after this cast, which otherwise
                            // throws ClassCastException.
                            TripItemType.Unspecified -> tripDetailsMapper.segmentModeMapper.toTravelMode(
                                (tripItem as TripItemPublicTransportModel).segments)
                        }
                    )
                }.filter { it.type != PlaceKind.Park }

                // A day whose items were all filtered out returns null from the day-level map and
                // is removed by filterNotNull; for example, a day holding only a hotel after
                // checkout maps to Park, ends up empty and disappears.
                TripDetailsPresentationModel.Month.TravelDay(
                    date = dayDate,
                    items = mappedItems.takeIf { it.isNotEmpty() } ?: return@map null
                )
            }.filterNotNull()
                .sortedWith(CategoryComparator())

            // Only days are filtered, so a month whose days were all dropped is still kept, with
            // an empty travelDays list.
            TripDetailsPresentationModel.Month(
                month = monthDate,
                travelDays = travelDates
            )
        }.sortedWith(ItemComparator())



        val tripDetails = TripDetailsPresentationModel(
            id = id,
            name = name,
            startDate = startDate,
            endDate = endDate,
            travelMonths = travelMonths
        )

        presenter.tripCards = tripDetails
        (presenter.view as TripDetailActivity).run {
            val activity = this

            val icon = R.drawable.ic_edit
            val iconColor = getResources().getColor(R.color.secondary, null)
            val iconSize = IconDrawableFactory.IconSize.SMALL

            // The edit button gets a small circular icon built from ic_edit with the secondary
            // colour and R.color.primary, then a content description and a click listener with
            // action 2, and an analytics event records that it was shown.
            val mutableIcon = IconDrawableFactory.createCircleIconFromResource(activity, icon,
                iconColor, R.color.primary, iconSize)

            (binding as ActivityTripDetailBinding).menuButton.setImageDrawable(mutableIcon)

            (binding as ActivityTripDetailBinding).menuButton.contentDescription = activity.getString(R.string.Edit)

            tracker.onResultReceived(AnalyticsEvent.TripDetail.EditButtonShown(activity.tripId))

            (binding as ActivityTripDetailBinding).menuButton.setOnClickListener(ActivityClickListener(activity, 2))

            hideLoading()

            (binding as ActivityTripDetailBinding).run {
                label.text = tripDetails.name
                // headerBlock shows the trip start and titleBlock the trip end, each converted to
                // a local date-time before formatting.
                headerBlock.firstText = formatDateTime(context = activity,
                    dateTime = tripDetails.startDate.toLocalDateTime())
                titleBlock.firstText = formatDateTime(context = activity,
                    dateTime = tripDetails.endDate.toLocalDateTime())
            }

            (binding as ActivityTripDetailBinding).secondRecycler.run {
                val months = tripDetails.travelMonths
                // Flattens months into one list: a Month header with the full month name, followed
                // by one Day entry per travel day carrying its short weekday, day of month and
                // items; for example, items on two days of one month give Month, Day, Day.
                val dayItems = ArrayList<AgendaItem>().apply {
                    for (month in months) {
                        val monthTitle = DateTimeFormat.forPattern("MMMM")
                            .withZoneUTC()
                            .print(month.month)
                        add(AgendaItem.Month(monthTitle))

                        for (travelDay in month.travelDays) {
                            val dayMonth = travelDay.date.dayOfMonth
                            val dayTitle = DateTimeFormat.forPattern("EEE")
                                .withZoneUTC()
                                .print(travelDay.date)

                            val itemsOfDay = travelDay.items.map {
                                AgendaItem.Day.DayItem(isHistory = it.isHistory,
                                    type = it.type)
                            }

                            val currentDay = AgendaItem.Day(
                                day = dayTitle,
                                items = itemsOfDay,
                                dayNumber = dayMonth
                            )

                            add(currentDay)
                        }
                    }
                }

                // The list is vertical, and its items are replaced as a whole;
                // notifyDataSetChanged then redraws every row.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = travelDayAdapter
                addItemDecoration(ExpandableListDecorator(context, false))
                travelDayAdapter.items = dayItems
                travelDayAdapter.notifyDataSetChanged()
            }

            // FourthActionSemantics is the observer that EvveNexSubscriber later passes to
            // tripNavigator; the subscriber receives the result of presenter.analytics run with
            // this trip's items, and origin is passed on so it can decide on scrolling.
            val observer = FourthActionSemantics(presenter)

            val evveNexSubscriber = EvveNexSubscriber(presenter, origin, observer)

            val riskParams = GetRiskAndSafetyTripItemsUseCase.RiskTripParams.WithTripItems(
                tripItems = t.tripItems)
            presenter.analytics.execute(evveNexSubscriber, riskParams)
        }
    }

    /**
     * A failed trip load closes the screen after logging.
     */
    override fun onError(e: Throwable) {
        Logger.e(e)
        (presenter.view as TripDetailActivity).finish()
    }

}
