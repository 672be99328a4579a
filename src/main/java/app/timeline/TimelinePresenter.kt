package app.timeline

import app.evvenex.EvveNexRequestMapper
import app.survey.mapper.SurveyMapper
import app.survey2.SaveSurveyUseCase
import app.survey2.SubmitSurveyAnswersUseCase
import app.survey2.SurveyUseCaseFactory
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import app.trips.DeleteTripItem
import app.trips.GetLastKnownTrips
import app.trips.GetLastKnownUpcomingTripsUseCase
import app.trips.BoardModel
import app.trips.GroupedTripsIndexed
import app.trips.SyncTrips
import app.evvenex.EvveNexDependencies
import app.stay.StayPosition
import app.stay.StayPositionResolver
import app.mapping.trip.AccommodationMapper
import app.mapping.trip.ActivityMapper
import app.mapping.trip.FlightMapper
import app.mapping.trip.MultiModeItemMapper
import app.mapping.trip.RouteItemMapper
import app.mapping.trip.SimpleItemMapper
import app.mapping.trip.TimeBoundItemMapper
import app.mapping.trip.TransitMapper
import app.mapping.trip.TransportItemMapper
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTripEndPresentationModel
import app.trip.timeline.TimelineItemTripPresentationModel
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.usecases.user.GetMappedUserUseCase
import app.usecases.user.SaveHomeLocationUseCase
import app.zenrovio.SaveSuggestionIdUseCase
import app.zenrovio.SaveUnsavedSuggestionsUseCase
import bravivan.GetEvveNexUseCase
import bravivan.GetRiskAndSafetyTripItemsUseCase
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.cache.SharedCaches
import app.cache.TimelineAction
import app.events2.EventBus
import app.events2.TripEvent
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity
import interactions.TimelineInteraction
import interactions.TimelineInteractions
import javax.inject.Inject
import logging.Logger
import timeline.TimelineSliceViewModel
import timelinepresenter.NotificationSettings
import trips.TripsNavigator
import trip.minovo.SaveIdUseCase
import trip.minovo.SyncMinovoUseCase
import trip.minovo.TimelineItemFactory
import app.mapper.CoordinateMapper
import app.search.SearchLocationModel
import actionable.ActionableItemMapper
import app.tips.GetContextualTips
import app.zenrovio.GetAllZenroVioUseCase
import app.zenrovio.GetLatestZenroVioUseCase
import app.trip.suggestion.PriteTro
import app.trip.suggestion.PriteTroBannerCollectionApplicationModel
import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import app.trip.timeline.TimelineItemBannerCollectionSuggestionPresentationModel
import io.reactivex.observers.DisposableSingleObserver
import app.usecase.base.CompletableUseCase
import app.trip.timeline.TimelineActionableAnalyticsPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemCarRentalDropOffPresentationModel
import app.trip.timeline.TimelineItemCarRentalPickUpPresentationModel
import app.trip.timeline.TimelineItemCarServicePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemFlightPresentationModel
import app.trip.timeline.TimelineItemHotelCheckInPresentationModel
import app.trip.timeline.TimelineItemHotelCheckOutPresentationModel
import app.trip.timeline.TimelineItemHotelStayPresentationModel
import app.trip.timeline.TimelineItemMeetingPresentationModel
import app.trip.timeline.TimelineItemOfficePresentationModel
import app.trip.timeline.TimelineItemPlacePresentationModel
import app.trip.timeline.TimelineItemPublicTransportPresentationModel
import app.trip.timeline.TimelineItemTrainPresentationModel
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timeline.ActionableContext
import timeline.ActionableType

/**
 * Presenter of the timeline (home) screen. It holds what the screen shows: the upcoming and past
 * trip items, the selected tab and trip, the suggestions (zenroVio) and the home city, and the use
 * cases the screen's observers and listeners run. Results come back through the observers in this
 * package (TimelineItemsSingleObserver, TripsSingleObserver, ...), which store them here and call
 * emitTimelineItems.
 */
class TimelinePresenter @Inject constructor(
    /** Loads the stored trips of the coming year; also the key of the upcoming load in pendingRequests. */
    val upcomingRequest: GetLastKnownTrips,
    /** Loads the stored trips of the last 30 days; also the key of the history load in pendingRequests. */
    val fullHistoryUseCase: GetLastKnownUpcomingTripsUseCase,
    /** Deletes a manual trip item. */
    val tripSummaryUseCase: DeleteTripItem,
    val saveIdUseCase: SaveIdUseCase,
    val saveSuggestionIdUseCase: SaveSuggestionIdUseCase,
    /** Remembers a dismissed suggestion. */
    val zenroVioSyncUseCase: SaveUnsavedSuggestionsUseCase,
    val submitSurveyAnswersUseCase: SubmitSurveyAnswersUseCase,
    val saveSurveyUseCase: SaveSurveyUseCase,
    val saveHomeLocationUseCase: SaveHomeLocationUseCase,
    val tripNotificationsStore: GetRiskAndSafetyTripItemsUseCase,
    val tripNotificationsUseCase: GetEvveNexUseCase,
    val evveNexRequestMapper: EvveNexRequestMapper,
    val surveyUseCaseFactory: SurveyUseCaseFactory,
    val surveyMapper: SurveyMapper,
    /** Gives the user whose display name the welcome card shows. */
    val userModelProvider: GetMappedUserUseCase
) : TimelineView {

    /** The screen, set by attach and cleared by stop. */
    var timelineView: TimelineView? = null

    val view: TimelineView? get() = timelineView

    /** Marks a survey as saved once its answers were sent; the same use case as saveSurveyUseCase. */
    val appStateTracker: SaveSurveyUseCase get() = saveSurveyUseCase

    var selectedTab: TimelineMode = TimelineMode.Upcoming

    /** Upcoming or history; FullHistory loads every past trip instead of the recent ones. */
    var timelineMode: TimelineMode = TimelineMode.Upcoming

    /** The loads still running, keyed by their use case. Loading ends when this is empty. */
    val pendingRequests: MutableSet<Any> = mutableSetOf()

    var upcomingTripItems: List<*> = emptyList<Any>()
    var pastTripItems: List<*> = emptyList<Any>()
    var upcomingTripModels: List<*> = emptyList<Any>()

    /** Suggestions shown between the trip items. */
    var zenroVio: List<TimelineItemPriteTroPresentationModel> = emptyList()

    /** The selected trip: the trip of the item at the edge of the visible list (scrollToTripSelection). */
    var visibleTripId: String? = null

    /** The home city's country code and country name (HometownSearchBridge, locationCodeReceived). */
    var selectedTripId: String? = null
    var selectedTripName: String? = null

    var homeCityName: String? = null
    var homeLatitude: Double? = null
    var homeLongitude: Double? = null

    var isInitialLoad: Boolean = true
    var isHomeSuggestionShown: Boolean = false
    var isTravelPolicyShown: Boolean = false

    /** True while an app update is pending: the timeline then shows the fixed update list only. */
    var hasPendingUpdate: Boolean = false

    /** Shows the built-in sample timeline instead of the user's trips (demo mode). */
    var useSampleData: Boolean = false

    fun attach(view: TimelineView) {
        timelineView = view
    }

    override fun stop() {
        upcomingRequest.dispose()
        fullHistoryUseCase.dispose()
        syncTrips.dispose()
        gapSuggestionsUseCase.dispose()
        pendingRequests.clear()
        extrasRequests.clear()
        timelineView = null
    }

    /** Shows the items of the selected tab. */
    fun emitTimelineItems() {
        if (timelineView == null) return
        val items = if (selectedTab == TimelineMode.Upcoming) upcomingTripItems else pastTripItems
        TimelineUpdater(this).invoke(withExtras(toTimelineItems(items.filterIsInstance<TimelineEntity>())))
    }

    /**
     * The timeline of the loaded trips: for each trip with visible items (visibleFrom/visibleTo),
     * its card with the kinds of those items, the card of each item on its day, then its end.
     */
    fun toTimelineItems(trips: List<TimelineEntity>): List<TimelineItem> = trips.flatMap { trip ->
        val activeItems = trip.tripItems.filter { !(it.visibleFrom?.isAfterNow == true || it.visibleTo?.isBeforeNow == true) }
        if (activeItems.isEmpty()) return@flatMap emptyList<TimelineItem>()
        val tripItems = activeItems.map { item ->
            val day = DateTimeFormat.forPattern("yyyyMMdd").parseLocalDate(item.dayId.toString())
            val kind = placeKindOf(item, day)
            // past once the item has ended or its day is before today
            TimelineItemTripPresentationModel.TripItem("${item.tripItemId}${item.dayId}${kind.javaClass.simpleName}", kind,
                item.endDateTime?.isBeforeNow == true || day.isBefore(LocalDate.now()))
        }
        listOf(TimelineItemTripPresentationModel(trip.id, trip.name, trip.startDate, trip.endDate, ArrayList(tripItems), null)) +
            activeItems.flatMap { item ->
                val day = DateTimeFormat.forPattern("yyyyMMdd").parseLocalDate(item.dayId.toString())
                // a rental picked up and returned on one day: its pick-up card, then its drop-off card
                if (item is TripItemCarRentalModel && item.startDate.toLocalDate() == day && item.endDate.toLocalDate() == day)
                    listOf(cardOf(item, day)!!, itemCards.carRental.mapAccommodation(item, StayPosition.Inside.InsideStay, arrayListOf(), arrayListOf(), null, arrayListOf()))
                else listOfNotNull(cardOf(item, day))
            } +
            TimelineItemTripEndPresentationModel(trip.id)
    }

    /**
     * The card of a trip item on [day], built by its item mapper (app/mapping/trip): a hotel's by where
     * the day sits in the stay (check-in, stay, check-out), a rental's pickup on its first day, else its drop-off.
     */
    private fun cardOf(item: TripItem, day: LocalDate): TimelineItem? = when (item) {
        is TripItemFlightModel -> itemCards.flight.mapFlight(item, StayPosition.After.AfterStay, ArrayList(flightItems[item.uid].orEmpty()), arrayListOf(), null, arrayListOf())
        is TripItemHotelModel -> itemCards.hotel.mapTransit(item, itemKinds.stayPositionResolver.resolveStayPosition(
            StayPositionResolver.Params(day, item.startDate.toLocalDate(), item.endDate.toLocalDate())), arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemCarRentalModel -> itemCards.carRental.mapAccommodation(item,
            if (item.startDate.toLocalDate() == day) StayPosition.Inside.InsideCheckout else StayPosition.Inside.InsideStay,
            arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemCarServiceModel -> itemCards.carService.mapActivity(item, StayPosition.Before.BeforeStay, arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemMeetingModel -> itemCards.meeting.toTransportItem(item, StayPosition.Unknown.UnknownStay, arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemTrainModel -> itemCards.train.toSimpleItem(item, StayPosition.Full.FullStay, arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemOfficeModel -> itemCards.office.toTimeBoundItem(item, StayPosition.Invalid.InvalidStay, arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemPlaceModel -> itemCards.place.toRouteItem(item, StayPosition.Categorized.Standard(item.type.placeType), arrayListOf(), arrayListOf(), null, arrayListOf())
        is TripItemPublicTransportModel -> itemCards.publicTransport.toMultiModeItem(item, StayPosition.Closed.ClosedStay, arrayListOf(), arrayListOf(), null, arrayListOf())
        else -> null
    }

    /** The kind of a trip item on [day], as the trip detail screen names them (a hotel by where the day sits in the stay). */
    private fun placeKindOf(item: TripItem, day: LocalDate): PlaceKind = when (val type = item.type) {
        TripItemType.Flight -> PlaceKind.Restaurant
        TripItemType.Hotel -> when (itemKinds.stayPositionResolver.resolveStayPosition(
            StayPositionResolver.Params(day, item.startDate.toLocalDate(), item.endDate.toLocalDate()))) {
            StayPosition.Outside.OutsideBeforeCheckin -> PlaceKind.Museum
            StayPosition.Outside.OutsideAfterCheckout -> PlaceKind.Park
            StayPosition.Outside.OutsideOther -> PlaceKind.Store
        }
        TripItemType.Transport -> PlaceKind.Hospital
        is TripItemType.Place -> PlaceKind.Place(itemKinds.travelModeMapper.toPresentation(type.placeType))
        TripItemType.Taxi -> PlaceKind.Hotel
        TripItemType.Activity2 -> PlaceKind.Stadium
        TripItemType.Meeting -> PlaceKind.Station
        // a rental's row on its pickup day, else on its drop-off day
        TripItemType.Transfer -> if (item.startDate.toLocalDate() == day) PlaceKind.Work else PlaceKind.Home
        TripItemType.Unspecified -> itemKinds.segmentModeMapper.toTravelMode((item as TripItemPublicTransportModel).segments)
    }

    /** Hides the loading indicator once no load is pending. */
    fun onLoadingFinished(isFinished: Boolean) {
        if (isFinished) {
            (timelineView as? TimelineActivity)?.setLoadingDialogVisible(false)
            isInitialLoad = false
        }
    }

    /**
     * Loads the trips of the selected tab. The loading dialog is shown on a forced (first) load.
     * A load already pending for the same tab is not started twice.
     */
    fun loadTimeline(showLoading: Boolean) {
        if (showLoading) {
            (timelineView as? TimelineActivity)?.setLoadingDialogVisible(true)
            // a forced load first syncs the trips with the backend; LoadingCompleteSubscriber then loads them
            syncTrips.execute(LoadingCompleteSubscriber(this), null)
            loadTimelineExtras()
            return
        }
        if (selectedTab == TimelineMode.Upcoming) {
            loadUpcomingTimeline()
        } else {
            loadHistoryTimeline()
        }
    }

    fun loadUpcomingTimeline() {
        if (pendingRequests.add(upcomingRequest)) {
            @Suppress("UNCHECKED_CAST")
            upcomingRequest.execute(TimelineItemsSingleObserver(this) as io.reactivex.observers.DisposableSingleObserver<List<BoardModel>>, null)
        }
    }

    private fun loadHistoryTimeline() {
        if (pendingRequests.add(fullHistoryUseCase)) {
            @Suppress("UNCHECKED_CAST")
            fullHistoryUseCase.execute(TripsSingleObserver(this) as io.reactivex.observers.DisposableSingleObserver<GroupedTripsIndexed>, null)
        }
    }

    /** Reloads the selected tab, e.g. after switching between history and full history. */
    fun reloadTimeline() {
        loadTimeline(false)
    }

    fun reload() {
        loadTimeline(false)
    }

    fun refresh() {
        loadTimeline(false)
    }

    /** Selects the trip whose item is at the edge of the visible list. */
    fun scrollToTripSelection(tripId: String) {
        if (tripId != visibleTripId) {
            visibleTripId = tripId
        }
    }

    /* The timeline screen's (TimelineActivity) side: its list callbacks, trip bar and deep links. */

    /** Syncs the trips of a year back and ahead with the backend. */
    @Inject
    lateinit var syncTrips: SyncTrips

    /** The stay position resolver and the place and transport kind mappers of the trip items. */
    @Inject
    lateinit var itemKinds: EvveNexDependencies

    /** The mappers of the trip items' cards. */
    @Inject
    lateinit var itemCards: ItemCardMappers

    class ItemCardMappers @Inject constructor(
        val flight: FlightMapper, val hotel: TransitMapper, val carRental: AccommodationMapper, val carService: ActivityMapper,
        val meeting: TransportItemMapper, val train: SimpleItemMapper, val office: TimeBoundItemMapper, val place: RouteItemMapper,
        val publicTransport: MultiModeItemMapper
    )

    /** Loads the trips of the trip bar (TimelineTripsObserver shows them). */
    @Inject
    lateinit var tripsUseCase: GetLastKnownUpcomingTripsUseCase

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var tripsNavigator: TripsNavigator

    /** The feature showcases not yet shown (MelroRenObserver opens the dialog when there are some). */
    @Inject
    lateinit var tripReminderUseCase: app.showcase.GetAvailableFeatureShowcasesUseCase

    /** Adds sample items to the user's timeline (R.bool.doSupplementTimelineWithFakeData). */
    var doSupplementTimelineWithFakeData: Boolean = false

    /** Shows the demo timeline instead of the user's (R.bool.doShowDemoTimeline). */
    var doShowDemoTimeline: Boolean
        get() = useSampleData
        set(value) { useSampleData = value }

    /** Whether notifications are on, with the counters of the reminder to turn them on. */
    val notificationSettings: NotificationSettings
        get() = NotificationSettings(
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            NotificationSettings.ReminderCounters(preferencesHelper)
        )

    private val activity: TimelineActivity? get() = timelineView as? TimelineActivity

    /** A tapped row opens nothing by itself (its holder handles its buttons); it is only logged. */
    fun entrySelected(item: TimelineSliceViewModel) {
        Logger.d("Timeline entry selected: " + item.presentationId)
    }

    /** Shows every past trip instead of the recent ones. */
    fun fullHistorySelected() {
        selectedTab = TimelineMode.History
        timelineMode = TimelineMode.FullHistory
        loadTimeline(true)
    }

    /** Scrolls the timeline to the selected trip of the trip bar. */
    fun selectTripClicked() {
        val tripId = visibleTripId ?: return
        activity?.scrollToPresentation(tripId)
    }

    /** Opens the details of the selected trip. */
    fun exploreYourTripClicked() {
        val tripId = visibleTripId ?: return
        activity?.let { tripsNavigator.openTripDetails(it, tripId) }
    }

    fun importFlightsClicked() {
        activity?.let { it.startActivity(Intent(it, AddFlightActivity::class.java)) }
    }

    /** Booking e-mails forwarded to the app end up in the itinerary, which explains how. */
    fun emailForwardingClicked() = EventBus.post(TripEvent.OpenItinerary)

    fun importReservationClicked() = EventBus.post(TripEvent.OpenItinerary)

    /** A new trip starts in the trip editor with no trip id. */
    fun addTripClicked() {
        activity?.let { tripsNavigator.openTripEdit(it, null) }
    }

    fun createTripClicked() = addTripClicked()

    fun addReservationClicked() = importFlightsClicked()

    fun editTripClicked() {
        activity?.let { tripsNavigator.openTripEdit(it, visibleTripId) }
    }

    fun editTripRequested() = editTripClicked()

    fun continueTripClicked() = reload()

    /** Back to the upcoming timeline, from its start. */
    fun goToTodayClicked() {
        selectedTab = TimelineMode.Upcoming
        timelineMode = TimelineMode.Upcoming
        loadTimeline(false)
        activity?.layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /** The jet-lag tip has no screen of its own; the tap is only logged. */
    fun timeToJetLagClicked() {
        Logger.d("Timeline: time to jet lag clicked")
    }

    /** The segmented menu: 0 shows the upcoming timeline, 1 the recent history. */
    fun tripSelected(position: Int) {
        val mode = if (position == 0) TimelineMode.Upcoming else TimelineMode.History
        if (mode == selectedTab) return
        selectedTab = mode
        timelineMode = mode
        loadTimeline(false)
    }

    /**
     * A deep link to an actionable: its pending entry is dropped, the timeline scrolls to the trip
     * item and the card holder that shows the item opens the actionable (SharedCaches.featureCache).
     */
    fun handleInteraction(interaction: TimelineInteraction) {
        when (interaction) {
            is TimelineInteraction.Open -> {
                TimelineInteractions.pending.remove(TimelineInteraction.Pending(interaction.tripItemId, interaction.actionableId))
                activity?.scrollToPresentation(interaction.tripItemId)
                SharedCaches.featureCache.onNext(TimelineAction.OpenActionable(interaction.tripItemId, interaction.actionableId))
            }
            is TimelineInteraction.Pending -> TimelineInteractions.pending.add(interaction)
        }
    }

    /** The home city chosen in the location search; kept like HometownSearchBridge does. */
    fun locationCodeReceived(result: Bundle) {
        val location = result.getSerializable("LOCATION_CODE_RESULT_KEY") as SearchLocationModel? ?: return
        homeCityName = location.address?.city
        homeLatitude = location.coordinate.latitude
        homeLongitude = location.coordinate.longitude
        selectedTripId = location.address?.countryCode
        selectedTripName = location.address?.country
        emitTimelineItems()
    }

    /**
     * An icon slice was tapped (IconSliceClickHandler): opens the detail screen of the shown trip
     * item with that id. Throws NoSuchElementException when no loaded trip holds it.
     */
    fun openItemDetail(applicationId: String) {
        val tripItem = (upcomingTripItems + pastTripItems).filterIsInstance<TimelineEntity>()
            .flatMap { it.tripItems }
            .first { it.tripItemId == applicationId }
        EventBus.post(TripEvent.OpenDetailScreen(tripItem, false))
    }

    /** Suggestions changed (StateChangeHandler, second status event): shows the stored suggestions again. */
    fun loadZenroVioFromCache() {
        zenroVio = storedZenroVio()
        emitTimelineItems()
    }

    /** Reloads the trips of the selected tab after the suggestions (StateChangeHandler). */
    fun loadTripsWithCurrency() {
        loadTimeline(false)
    }

    /** The loaded trip items by trip item id (ItemsSubscriber), one list per id (an item spans several days). */
    var tripItemsById: Map<String, List<app.trip.items.TripItem>> = emptyMap()

    fun groupByTripItemId(items: List<app.trip.items.TripItem>) {
        tripItemsById = items.groupBy { it.tripItemId }
    }

    /*
     * The backend's timeline extras: actionables (minovo) and contextual tips, shown in the cards of
     * the trip items they belong to, and trip suggestions (zenroVio), shown before or after the item
     * they refer to.
     */

    @Inject
    lateinit var syncMinovoUseCase: SyncMinovoUseCase

    @Inject
    lateinit var contextualTipsUseCase: GetContextualTips

    @Inject
    lateinit var zenroVioUseCase: GetAllZenroVioUseCase

    @Inject
    lateinit var actionableMapper: ActionableItemMapper

    /** Loads the backend's suggestions for the gaps between trip items (and stores them for SyncZenroVioUseCase). */
    @Inject
    lateinit var gapSuggestionsUseCase: GetLatestZenroVioUseCase

    /** The banner collections of the gaps, as last loaded. */
    var banners: List<PriteTroBannerCollectionApplicationModel> = emptyList()

    /** The transport suggestions of the gaps, as last loaded. */
    var transportSuggestions: List<PriteTroTransportOptionsApplicationModel> = emptyList()

    /** The stored actionables, as last synced. */
    var minovo: List<ActionableEnterpriseModel> = emptyList()

    /** The stored contextual tips, as last synced. */
    var contextualTips: List<ContextualTipEnterpriseModel> = emptyList()

    private val extrasRequests = CompositeDisposable()

    /** Builds a flight's own items: cancelled flight, the route to its airport, travel documents, its destination country, online check-in. */
    @Inject
    lateinit var flightItemFactory: TimelineItemFactory

    /** The flights' own items by flight card (uid), as last built. */
    var flightItems: Map<String, List<TimelineItemActionablePresentationModel>> = emptyMap()

    /** Builds the own items of the loaded trips' flights off the main thread (the factory reads the stored items), then shows them in their cards. */
    fun loadFlightItems(trips: List<TimelineEntity>) {
        val flights = trips.flatMap { it.tripItems }.filterIsInstance<TripItemFlightModel>()
        val upcoming = selectedTab == TimelineMode.Upcoming
        extrasRequests.add(Single.fromCallable { flights.associate { it.uid to flightItemsOf(it, upcoming) } }
            .subscribeOn(Schedulers.from(syncMinovoUseCase.threadExecutor)).observeOn(syncMinovoUseCase.postExecutionThread.scheduler)
            .subscribe({ flightItems = flightItems + it; emitTimelineItems() }, { Logger.e(it) }))
    }

    private fun flightItemsOf(flight: TripItemFlightModel, upcoming: Boolean): List<TimelineItemActionablePresentationModel> =
        flightItemFactory.createTimelineItems(TimelineItemFactory.Params(
            id = flight.uid, bookingId = flight.bookingId, startDate = flight.startDateTime,
            isCancelled = flight.departureStatus == TripItemFlightModel.FlightStatus.Cancelled,
            marketingCheckInWindowOpen = flight.marketingAirline.availableFrom, marketingCheckInWindowClose = flight.marketingAirline.availableTo,
            marketingCheckInUrl = flight.marketingAirline.url, marketingAirlineName = flight.marketingAirline.name,
            operatingCheckInWindowOpen = flight.operatingAirline?.availableFrom, operatingCheckInWindowClose = flight.operatingAirline?.availableTo,
            operatingCheckInUrl = flight.operatingAirline?.url, operatingAirlineName = flight.operatingAirline?.name,
            date = DateTime.now(), fromName = null, fromCoordinate = null, toName = flight.departureAirport.name, toCoordinate = flight.departureCoordinate,
            airlineCode = flight.marketingAirline.iataCode, flightNumber = flight.marketingFlightNumber,
            departureAirportCode = flight.departureAirport.iataCode, arrivalAirportCode = flight.arrivalAirport.iataCode,
            departureDateTime = flight.startDateTime, arrivalDateTime = flight.endDateTime,
            flightReference = flight.reference, eTicketNumber = flight.eTicketNumber, bookingReference = flight.bookingReference,
            tripItemId = flight.tripItemId, dayId = flight.dayId, dayIndex = flight.index,
            fromCountryCode = flight.departureAirport.countryCode, toCountryCode = flight.arrivalAirport.countryCode
        )).mapNotNull { made ->
            val kind = when (made) {
                is timeline.TimelineItem.FlightItem -> TimelineItemActionablePresentationModel.Kind.Cancelled(made.airlineCode, made.flightNumber,
                    made.originAirportCode, made.destinationAirportCode, made.originDateTime, made.destinationDateTime)
                is timeline.TimelineItem.CheckInWindowItem -> TimelineItemActionablePresentationModel.Kind.OnlineCheckIn(made.url, made.flightNumber,
                    made.flightReference, made.eTicketNumber, made.bookingReference, made.airlineName)
                is timeline.TimelineItem.CheckInActionable -> TimelineItemActionablePresentationModel.Kind.TransportOptions(made.fromName,
                    made.fromCoordinate?.let { CoordinateMapper.toPresentation(it) }, made.toName, CoordinateMapper.toPresentation(made.toCoordinate), made.time)
                is timeline.TimelineItem.ReminderItem -> TimelineItemActionablePresentationModel.Kind.TravelDocuments
                is timeline.TimelineItem.CountryItem -> TimelineItemActionablePresentationModel.Kind.IsosGarveNex(made.countryCode, made.countryName)
                is timeline.TimelineItem.CountryWarningItem -> TimelineItemActionablePresentationModel.Kind.AnvilGarveNex(made.countryCode, made.countryName)
                // the flight's backend actionables: withMinovoAndTip adds them
                else -> return@mapNotNull null
            }
            TimelineItemActionablePresentationModel(flight.tripItemId, flight.tripItemId, kind, app.trip.timeline.TimelineItemType.Flight,
                TimelineActionableAnalyticsPresentation(PlaceKind.Restaurant, upcoming, made.actionableContext.timelineItemId, made.actionableContext.campaignId))
        }

    /** Syncs the actionables, tips and suggestions with the backend; each shows once stored (offline, the stored ones). */
    fun loadTimelineExtras() {
        syncMinovoUseCase.thenShow(syncMinovoUseCase.minovoRepository.lastKnown.firstOrError()) { minovo = it }
        contextualTipsUseCase.thenShow(contextualTipsUseCase.contextualTipsRepository.getLastKnown()) { contextualTips = it }
        zenroVioUseCase.thenShow(Single.fromCallable { storedZenroVio() }) { zenroVio = it }
    }

    /** Loads the suggestions for the gaps between the synced trip items (LoadingCompleteSubscriber); the banners and transport suggestions show between their items. */
    fun loadGapSuggestions() {
        gapSuggestionsUseCase.execute(object : DisposableSingleObserver<List<PriteTro>>() {
            override fun onSuccess(suggestions: List<PriteTro>) {
                banners = suggestions.filterIsInstance<PriteTroBannerCollectionApplicationModel>()
                transportSuggestions = suggestions.filterIsInstance<PriteTroTransportOptionsApplicationModel>()
                emitTimelineItems()
            }
            override fun onError(e: Throwable) { Logger.e(e) }
        }, GetLatestZenroVioUseCase.Params(preferencesHelper.userCurrencyPreference))
    }

    private fun <T : Any> CompletableUseCase<Unit>.thenShow(stored: Single<T>, keep: (T) -> Unit) {
        extrasRequests.add(buildUseCaseObservable(null).onErrorComplete().andThen(stored)
            .subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.scheduler)
            .subscribe({ keep(it); emitTimelineItems() }, { Logger.e(it) }))
    }

    /** The stored suggestions that the user has not dismissed, one card per item they refer to. */
    private fun storedZenroVio(): List<TimelineItemPriteTroPresentationModel> {
        val dismissed = zenroVioUseCase.localRepository.getUnsavedZenroVioSync()
        val now = DateTime.now()
        return zenroVioUseCase.localRepository.getZenroVioSync()
            .filter { it.id !in dismissed && visibleAt(now, it.visibleFrom, it.visibleTo) }
            .flatMap { suggestion ->
                val action = { button: PriteTroModel.Button ->
                    TimelineItemPriteTroPresentationModel.Action(button.title, button.title, button.packageName, button.deepLink, button.websiteUrl)
                }
                suggestion.references.map { reference ->
                    TimelineItemPriteTroPresentationModel(
                        suggestion.id, suggestion.tripId, suggestion.campaignId, suggestion.templateId, suggestion.title,
                        suggestion.description, suggestion.primaryButton?.let(action), suggestion.secondaryButton?.let(action),
                        TimelineItemPriteTroPresentationModel.Reference(reference.timelineItemId,
                            TimelineItemPriteTroPresentationModel.Reference.RelativePosition.valueOf(reference.relativePosition.name))
                    )
                }
            }
    }

    private fun visibleAt(date: DateTime, from: DateTime?, to: DateTime?) = from?.isAfter(date) != true && to?.isBefore(date) != true

    /**
     * The timeline items with their extras: each item's card gets the actionables of its item and
     * day and the tip of its item that are visible now; each suggestion goes before (after) the
     * first (last) card of the item it refers to, or after its trip's card when that item has none.
     */
    fun withExtras(items: List<TimelineItem>): List<TimelineItem> {
        val now = DateTime.now()
        val timeline = items.map { withMinovoAndTip(it, now) }.toMutableList()
        zenroVio.forEach { suggestion ->
            val itemId = suggestion.reference.timelineItemId
            val before = suggestion.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
            val item = if (before) timeline.indexOfFirst { it.tripItemId == itemId } else timeline.indexOfLast { it.tripItemId == itemId }
            val tripCard = timeline.indexOfFirst { it is TimelineItemTripPresentationModel && it.tripId == suggestion.tripId }
            var at = when {
                item >= 0 && before -> item
                item >= 0 -> item + 1
                tripCard >= 0 -> tripCard + 1
                else -> return@forEach
            }
            // after the suggestions already placed there, in their order
            if (!before || item < 0) while (at < timeline.size && timeline[at] is TimelineItemPriteTroPresentationModel) at++
            timeline.add(at, suggestion)
        }
        // each banner collection goes after the last card of the item the gap starts with, else before the first of the item it ends with
        banners.forEach { b ->
            val after = timeline.indexOfLast { it.tripItemId != null && it.tripItemId == b.afterTripItem?.tripItemId }
            val at = if (after >= 0) after + 1 else timeline.indexOfFirst { it.tripItemId != null && it.tripItemId == b.beforeTripItem?.tripItemId }
            if (at >= 0) timeline.add(at, TimelineItemBannerCollectionSuggestionPresentationModel(b.id, b.dayId, b.banners.map {
                TimelineItemBannerCollectionSuggestionPresentationModel.Banner(it.imageUrl, it.title, it.subtitle, it.bannerType,
                    it.link?.let { l -> TimelineItemBannerCollectionSuggestionPresentationModel.Banner.Link(l.deepLink, l.packageName, l.websiteUrl) })
            }, b.size))
        }
        // each transport suggestion goes after the last card of the item its gap starts with
        transportSuggestions.forEach { t ->
            val at = timeline.indexOfLast { it.tripItemId != null && it.tripItemId == t.afterTripItem.tripItemId }
            if (at >= 0) timeline.add(at + 1, t.toTimelineItem())
        }
        return timeline
    }

    private fun withMinovoAndTip(item: TimelineItem, now: DateTime): TimelineItem {
        val itemId = item.tripItemId ?: return item
        val cards = minovo
            .filter { it.tripItemId == itemId && it.dayId == item.dayId && visibleAt(now, it.visibleFrom, it.visibleTo) }
            .map { actionableOf(actionableMapper.mapToViewModel(it to ActionableContext(ActionableType.Day, it.timelineItemId, it.campaignId)), item) }
        val tip = contextualTips.firstOrNull { it.tripItemId == itemId && visibleAt(now, it.visibleFrom, it.visibleTo) }?.let {
            TimelineItemContextualTipPresentationModel(it.id, it.timelineItemId, it.analyticsTitle, it.text,
                it.action?.let { a -> TimelineItemContextualTipPresentationModel.Action(a.packageName, a.deepLink, a.websiteUrl) }, it.campaignId)
        }
        if (cards.isEmpty() && tip == null) return item
        return when (item) {
            is TimelineItemFlightPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemHotelCheckInPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemHotelStayPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemHotelCheckOutPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemCarRentalPickUpPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemCarRentalDropOffPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemCarServicePresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemTrainPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemMeetingPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemOfficePresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemPlacePresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            is TimelineItemPublicTransportPresentationModel -> item.copy(minovo = item.minovo + cards, contextualTip = item.contextualTip ?: tip)
            else -> item
        }
    }

    /** A backend actionable as the card of [item] shows it (a Day actionable: PlaceKind.Work in its analytics). */
    private fun actionableOf(actionable: timeline.TimelineItem.Actionable, item: TimelineItem) = TimelineItemActionablePresentationModel(
        actionable.id,
        actionable.tripItemId,
        TimelineItemActionablePresentationModel.Kind.Custom(
            actionable.id, actionable.timelineItemId, actionable.analyticsTitle, actionable.templateType,
            actionable.visibleFrom, actionable.visibleTo, actionable.tripItemId,
            actionable.supplier?.let { TimelineItemActionablePresentationModel.Kind.Custom.Supplier(it.iconUrl, it.title) },
            actionable.tintColor,
            TimelineItemActionablePresentationModel.Kind.Custom.CollapsedVariant(actionable.summary),
            TimelineItemActionablePresentationModel.Kind.Custom.ExpandedVariant(
                actionable.imageUrl, actionable.title, actionable.descriptionText, actionable.actionIndicationText,
                actionable.action.let { TimelineItemActionablePresentationModel.Kind.Custom.Action(it.title, it.analyticsTitle, it.packageName, it.deepLink, it.websiteUrl) }
            ),
            actionable.showActionButton
        ),
        item.type,
        TimelineActionableAnalyticsPresentation(PlaceKind.Work, selectedTab == TimelineMode.Upcoming,
            actionable.actionableContext.timelineItemId, actionable.actionableContext.campaignId)
    )
}
