/*
 * Turns one timeline item into the ordered list of slice view models that the timeline shows for
 * it. The list may start with a date section header, followed by the slices for the item's type.
 * Flight and hotel check-out slices are built here, using the context, sub-mappers and
 * configuration exposed by two injected mappers. Every other type is handed whole to its own
 * injected mapper, with the same time windows and upcoming flag. The private extensions at the end
 * adapt the names used in the two inline branches to the members they call. All injected fields
 * are lateinit, so injection must finish before buildTimelineItems runs, or reading a field throws
 * UninitializedPropertyAccessException.
 */
package app.timeline3

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import app.analytics.AnalyticsProviderEvent
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.ids.ApplicationIds
import app.extensions.boldSubstrings
import app.icons.DateFormats
import app.icons.MapIcons
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType as AnalyticsTimelineItemType
import app.timeline2.TripTimeWindow
import app.trip.timeline.TimelineItemCarRentalDropOffPresentationModel as CarRentalDropOffPresentationModel
import app.trip.timeline.TimelineItemCarRentalPickUpPresentationModel as CarRentalPickUpPresentationModel
import app.trip.timeline.TimelineItemCarServicePresentationModel as CarServicePresentationModel
import app.trip.timeline.HomeCitySearchItem
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel
import app.trip.timeline.TimelineItemPublicTransportPresentationModel
import app.trip.timeline.TimelineItemShareACoffeePresentationModel as ShareACoffeeItem
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemAddHotelPresentationModel
import app.trip.timeline.TimelineItemBannerCollectionSuggestionPresentationModel
import app.trip.timeline.TimelineItemFlightPresentationModel
import app.trip.timeline.TimelineItemHotelCheckInPresentationModel
import app.trip.timeline.TimelineItemHotelCheckOutPresentationModel
import app.trip.timeline.TimelineItemHotelStayPresentationModel
import app.trip.timeline.TimelineItemMeetingPresentationModel
import app.trip.timeline.TimelineItemOfficePresentationModel
import app.trip.timeline.TimelineItemPlacePresentationModel
import app.trip.timeline.TimelineItemPlaceholder
import app.trip.timeline.TimelineItemTopDestinationCityImageModel
import app.trip.timeline.TimelineItemTrainPresentationModel
import app.trip.timeline.TimelineItemTravelPolicyPresentationModel
import app.trip.timeline.TimelineItemTripEndPresentationModel
import app.trip.timeline.TimelineItemTripPresentationModel
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineShareMealPresentation
import app.trip.timeline.TimelineShareRidePresentation
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import app.trip.timeline.TimelineItemFlightPresentationModel.FlightStatus
import com.emburse.allianz.travel.R
import javax.inject.Inject
import kotlin.math.ceil
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import timeline.*
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineSliceDualColumnViewModel
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineSliceLayoverViewModel

/**
 * Strings, colours and resources are read from the context exposed by the injected mapper of the
 * branch in use. The constructor's context parameter is not read in the class body.
 */
class TimelineItemsMapper @Inject constructor(
    context: Context
) {

    @Inject
    lateinit var timelineItemImageViewModelMapper: DefaultTimelineDependencies

    /**
     * Read only for its context, which resolves the title and button strings of the top
     * destination branch.
     */
    @Inject
    lateinit var timelineItemTopDestinationCityImageViewModelMapper: ResourceMapper

    /**
     * The flight branch reads many members of this mapper: context, actionable and action mappers,
     * the status text builders, the app configuration, the contextual tip mapper and the
     * place-card mapper for suggestions.
     */
    @Inject
    lateinit var timelineItemFlightViewModelMapper: ItineraryStatusMapper

    /**
     * Receives hotel check-in items whole and returns their complete slice list.
     */
    @Inject
    lateinit var timelineItemHotelCheckInViewModelMapper: TimelineItemHotelCheckInViewModelMapper

    /**
     * The hotel check-out branch reads this mapper's context, actionable, action and contextual
     * tip mappers, and its place-card mapper.
     */
    @Inject
    lateinit var timelineItemHotelCheckOutViewModelMapper: TimelineSuggestionsHolder

    /**
     * The fields from here down (except the check-out and flight ones above) each serve a single
     * branch of the when in buildTimelineItems, which forwards the cast item to them.
     */
    @Inject
    lateinit var timelineItemHotelStayViewModelMapper: AccommodationMapper

    @Inject
    lateinit var timelineItemMeetingViewModelMapper: MeetingMapper

    @Inject
    lateinit var timelineItemPlaceViewModelMapper: TripSectionsMapper

    @Inject
    lateinit var timelineItemOfficeViewModelMapper: OfficeMapper

    @Inject
    lateinit var timelineItemTrainViewModelMapper: PriteTroMapper

    @Inject
    lateinit var timelineItemCarServiceViewModelMapper: TimelineMapper

    @Inject
    lateinit var timelineItemCarRentalPickUpViewModelMapper: ReservationItemsMapper

    @Inject
    lateinit var timelineItemCarRentalDropOffViewModelMapper: TripDetailsMapper

    @Inject
    lateinit var timelineItemPublicTransportViewModelMapper: PublicTransportSectionsMapper

    @Inject
    lateinit var timelineItemTransportSuggestionViewModelMapper: ItineraryCardsMapper

    @Inject
    lateinit var timelineItemShareARideViewModelMapper: SavingsMapper

    @Inject
    lateinit var timelineItemShareAMealViewModelMapper: ColleagueMealMapper

    @Inject
    lateinit var timelineItemShareACoffeeViewModelMapper: ColleagueNearbySectionsMapper

    @Inject
    lateinit var timelineItemTravelPolicyViewModelMapper: WelcomeCardMapper

    @Inject
    lateinit var timelineItemAddHotelViewModelMapper: HotelCardsMapper

    @Inject
    lateinit var timelineItemBannerCollectionViewModelMapper: ChecklistCardMapper

    @Inject
    lateinit var timelineItemTripViewModelMapper: TripTimelineMapper

    @Inject
    lateinit var timelineItemSearchViewModelMapper: HomeCitySearchSectionsMapper

    @Inject
    lateinit var timelineItemTripEndViewModelMapper: TitleCardMapper

    /**
     * Also reached directly by the PriteTroCard branch. The flight and check-out branches reach
     * place cards through their own mappers instead.
     */
    @Inject
    lateinit var timelineItemPriteTroViewModelMapper: PlaceCardMapper

    /**
     * Returns the optional header followed by the slices for tripItem's type. tripItem must be an
     * instance of the model class its type pairs with in the when below; a mismatch throws
     * ClassCastException at the cast. timeFrames holds the windows the item currently falls in,
     * and decides which optional flight slices exist. isUpcoming is copied into every analytics
     * model and gates two flight slices.
     */
    fun buildTimelineItems(
        tripItem: TimelineItem,
        timeFrames: Set<TripTimeWindow>,
        showSectionHeader: Boolean,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        // Holds either no slices or one header slice. It is prepended to the type slices in the
        // return statement.
        val sectionHeader = ArrayList<TimelineSliceViewModel>()

        // Render section header
        if (showSectionHeader) {
            // dayId must print as eight digits in yyyyMMdd form. Joda's parseDateTime throws
            // IllegalArgumentException on any other text, so a malformed day aborts the whole
            // item.
            val dayId = DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(tripItem.dayId.toString())
            // The header id is the item uid plus "SectionHeader". The item's own slices use the
            // bare uid as their card id, so the two never collide. The text is the date in Joda's
            // locale-dependent full style.
            sectionHeader.add(
                TimelineSliceSectionHeaderViewModel(
                    presentationId = "${tripItem.uid}SectionHeader",
                    text = DateTimeFormat.fullDate().print(dayId.toLocalDateTime())
                )
            )
        }

        // Render slices
        val slices: List<TimelineSliceViewModel> = when (tripItem.type) {
            // Branding gives one image slice with no presentation id; only its analytics model and
            // fixed image type identify it.
            TimelineItemType.Branding -> {
                // A standalone cast: it throws when the item is not a placeholder, and nothing
                // from the cast value is read afterwards.
                tripItem as TimelineItemPlaceholder
                listOf(
                    TimelineSliceImageViewModel(
                        presentationId = null,
                        analyticsModel = IxreLixModel(
                            type = AnalyticsTimelineItemType.Branding,
                            isUpcoming = isUpcoming
                        ),
                        imageType = TimelineSliceImageViewModel.ImageType.TimelineBranding
                    )
                )
            }

            // Only the image URL comes from the item. Both labels are resolved from the resource
            // mapper's context before the slice is built.
            TimelineItemType.TopDestinationCityImage -> {
                val topDestinationMapper = timelineItemTopDestinationCityImageViewModelMapper
                tripItem as TimelineItemTopDestinationCityImageModel
                val mapperContext = topDestinationMapper.context
                listOf(
                    TimelineSliceTopDestinationViewModel(
                        imageUrl = tripItem.imageUrl,
                        title = mapperContext.getString(R.string.TopDestination),
                        buttonTitle = mapperContext.getString(R.string.GoToCityGuide)
                    )
                )
            }

            // The flight card is assembled from up to nine slices, then wrapped by the suggestion
            // place cards whose reference places them before or after the flight.
            TimelineItemType.Flight -> {
                val flightMapper = timelineItemFlightViewModelMapper
                tripItem as TimelineItemFlightPresentationModel

                // One uid shared by every slice of this flight, so they group into one card.
                val cardUid = tripItem.build()
                // The day key passed into the icon slice.
                val dayKey = ApplicationIds.tripDayKey(tripItem)
                val departureAirport = tripItem.departureAirport
                // Falls back to the airport name when the city is null. The same rule applies to
                // the arrival side on the next lines.
                val departureCityText = departureAirport.city ?: departureAirport.name
                val arrivalAirport = tripItem.arrivalAirport
                val arrivalCityText = arrivalAirport.city ?: arrivalAirport.name
                val startDateScheduled = tripItem.startDateScheduled
                val startDate = tripItem.startDate

                // True when actual and scheduled departure differ by at least one whole minute,
                // either way. standardMinutes truncates, so a 59-second shift counts as unchanged,
                // while 25 minutes late or 25 minutes early both count as changed.
                val isTimeChanged = Duration(startDateScheduled, startDate).standardMinutes != 0L
                // Suggestions are split by relative position. Any whose position is neither Before
                // nor After appear in neither list and are dropped.
                val beforeSuggestions = tripItem.suggestions.filter {
                    it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
                }
                val afterSuggestions = tripItem.suggestions.filter {
                    it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
                }

                // Positions are 1-based: three minovo get positions 1, 2 and 3, each with
                // total 3.
                val minovo = tripItem.minovo.mapIndexed { index, actionable ->
                    flightMapper.actionableMapper.map(
                        TimelineItemActionableMapper.Params(
                            value = actionable,
                            position = index + 1,
                            total = tripItem.minovo.size
                        )
                    )
                }
                // One analytics type tags every flight slice except the transfer slice, which uses
                // Transfer.
                val analyticsType = AnalyticsTimelineItemType.Flight
                // An empty minovo list yields no actionable slice rather than an empty one.
                val actionableSlice = if (minovo.isNotEmpty()) {
                    // Shows the mapped minovo in order, with their 1-based positions, under the
                    // flight's card uid.
                    TimelineSliceMinovoViewModel(
                        cardUid,
                        IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                        minovo,
                        false
                    )
                } else {
                    null
                }

                // Every string, colour and format below comes from this one context.
                val mapperContext = flightMapper.context
                // Formats the departure's wall-clock time in the zone carried by startDate. The
                // offset shown beside it comes from formatGmtOffset a few lines down.
                val departureTime = DateFormats.formatTime(mapperContext, startDate.toLocalDateTime())
                // Duration(scheduled, actual) is actual minus scheduled, so a flight leaving 15
                // minutes late gives +15 minutes and an early one gives a negative span. The true
                // flag asks for the sign to be shown.
                val timeDifference = DateFormats.formatDuration(mapperContext, Duration(startDateScheduled, startDate), true, 0)
                val departureStatus = tripItem.departureStatus
                // Departure colour: OnTime, Delayed, Early and Cancelled each map to their own
                // status colour resource, and any other status is black.
                val departureStatusColor = when (departureStatus) {
                    FlightStatus.OnTime -> mapperContext.resources.getColor(R.color.StatusOnTimeColor, null)
                    FlightStatus.Delayed -> mapperContext.resources.getColor(R.color.StatusDelayedColor, null)
                    FlightStatus.Early -> mapperContext.resources.getColor(R.color.StatusEarlyColor, null)
                    FlightStatus.Cancelled -> mapperContext.resources.getColor(R.color.StatusCancelledColor, null)
                    else -> Color.BLACK
                }
                // The GMT offset label of the departure time, shown next to it in the time
                // notation.
                val timeZone = DateFormats.formatGmtOffset(startDate)
                val duration = tripItem.duration
                val durationText = DateFormats.formatDuration(mapperContext, duration, false)
                // The signed change in flight length: actual minus scheduled. For example, 2h10m
                // actual against 2h scheduled gives +10 minutes.
                val durationDifference = DateFormats.formatDuration(mapperContext, duration.minus(tripItem.scheduledDuration), true)
                val durationLabel = mapperContext.getString(R.string.Duration)
                val arrivalStatus = tripItem.arrivalStatus
                // The arrival colour list has no OnTime case, so an on-time arrival, like any
                // unlisted status, is drawn in black.
                val arrivalStatusColor = when (arrivalStatus) {
                    FlightStatus.Delayed -> mapperContext.resources.getColor(R.color.StatusDelayedColor, null)
                    FlightStatus.Early -> mapperContext.resources.getColor(R.color.StatusEarlyColor, null)
                    FlightStatus.Cancelled -> mapperContext.resources.getColor(R.color.StatusCancelledColor, null)
                    else -> Color.BLACK
                }

                // Declared without values so that each branch of the if below assigns both exactly
                // once.
                val durationDescription: String
                val durationNotation: TimelineSliceTimeViewModel.Duration
                // A cancelled departure replaces the whole duration block with the Cancelled text,
                // tinted with the arrival colour. The duration and its difference are then not
                // shown.
                if (departureStatus == FlightStatus.Cancelled) {
                    durationDescription = mapperContext.getString(R.string.Cancelled)
                    durationNotation = TimelineSliceTimeViewModel.Duration2(
                        durationTime = mapperContext.getString(R.string.Cancelled),
                        color = arrivalStatusColor
                    )
                } else {
                    // The spoken duration is the Duration label plus the accessible duration text.
                    // The difference is appended only when the formatter returns non-empty
                    // accessible text for it.
                    val durationPrefix = mapperContext.getString(R.string.Duration) + " " + durationText.accessibleNotation
                    val differenceDescription = durationDifference.accessibleNotation
                    durationDescription = if (differenceDescription.isNotEmpty()) {
                        durationPrefix + " " + differenceDescription
                    } else {
                        durationPrefix
                    }
                    // Positional arguments: duration text, signed difference, label, then the
                    // arrival status colour.
                    durationNotation = TimelineSliceTimeViewModel.Duration2(
                        durationText.regularNotation,
                        durationDifference.regularNotation,
                        durationLabel,
                        arrivalStatusColor
                    )
                }

                // Joins the Flight, at and LocalTime strings around the formatted departure time,
                // giving the spoken sentence for the departure.
                val departureDescription = mapperContext.getString(R.string.Flight) + " " +
                    mapperContext.getString(R.string.at) + " " + departureTime + " " +
                    mapperContext.getString(R.string.LocalTime)
                val timeDifferenceDescription = timeDifference.accessibleNotation
                // When a time change has spoken text, it is followed by the Delay string if the
                // status is Delayed, and by the Early string for every other status.
                val timeDescription = if (timeDifferenceDescription.isNotEmpty()) {
                    departureDescription + ", " + timeDifferenceDescription + " " +
                        (if (departureStatus == FlightStatus.Delayed) mapperContext.getString(R.string.Delay) else mapperContext.getString(R.string.Early))
                } else {
                    departureDescription
                }

                // The final spoken text is the time description and the duration description
                // joined by ", ".
                val timeSlice = TimelineSliceTimeViewModel(
                    cardUid,
                    IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                    TimelineSliceTimeViewModel.TimeNotation(
                        time = departureTime,
                        notation = timeDifference.regularNotation,
                        timeZone = timeZone,
                        statusColor = departureStatusColor
                    ),
                    durationNotation,
                    tripItem.actions.map { action ->
                        flightMapper.actionsMapper.map(action)
                    },
                    "$timeDescription, $durationDescription"
                )

                // Read here for the icon's date marker, and later for the arrival day and arrival
                // status.
                val endDate = tripItem.endDate
                val flightNumber = tripItem.flightNumber
                // The whole flight number is bolded, with span flags 0, before it is put into the
                // title text.
                val boldFlightNumber = SpannableString(flightNumber)
                boldFlightNumber.setSpan(StyleSpan(Typeface.BOLD), 0, boldFlightNumber.length, 0)
                val iconType = TimelineIconType.Flight
                // The first title is built with TextUtils.replace, which swaps "%s" in the
                // FlightNumberTo string for the bold span and keeps its styling. Formatting
                // through getString would return plain text. The second title is the arrival
                // airport name followed by its IATA code in brackets.
                val iconSlice = TimelineSliceIconViewModel(
                    cardUid,
                    IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                    dayKey,
                    iconType,
                    MapIcons.getDateIconType(endDate),
                    firstTitle = TextUtils.replace(
                        mapperContext.getString(R.string.FlightNumberTo),
                        arrayOf("%s"),
                        arrayOf<CharSequence>(boldFlightNumber)
                    ),
                    secondTitle = "${arrivalAirport.name} (${arrivalAirport.iataCode})"
                )

                // Built only when the departure time changed or the item is within 48 hours.
                // Otherwise it is null and nothing is shown, even before the upcoming check
                // applied at assembly.
                val departureArrivalSlice = if (!isTimeChanged && !timeFrames.contains(TripTimeWindow.Within48Hours)) {
                    null
                } else {
                    val departureDay = DateFormats.formatDayMonth(mapperContext, startDate)
                    val arrivalDay = DateFormats.formatDayMonth(mapperContext, endDate)
                    // The bottom row's status texts are built from scheduled and actual times plus
                    // status: departure from the start dates, arrival from the end dates. Spoken
                    // versions of the same texts go into the description.
                    val departureStatusText = flightMapper.buildStatus(startDateScheduled, startDate, departureStatus)
                    val endDateScheduled = tripItem.endDateScheduled
                    val arrivalStatusText = flightMapper.buildStatus(endDateScheduled, endDate, arrivalStatus)
                    TimelineSliceDualColumnViewModel(
                        cardUid,
                        IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                        TimelineCardType.FlightDepartureArrival,
                        departureCityText,
                        arrivalCityText,
                        TimelineSliceDualColumnViewModel.BottomRow(departureDay, arrivalDay, departureStatusText, arrivalStatusText),
                        mapperContext.getString(R.string.DepartingFrom) + " " + departureCityText + " " +
                            flightMapper.buildStatusDescription(startDateScheduled, startDate, departureStatus) + ", " +
                            mapperContext.getString(R.string.ArrivingAt) + " " + arrivalCityText + " " +
                            flightMapper.buildStatusDescription(endDateScheduled, endDate, arrivalStatus)
                    )
                }

                // Needs the Within24Hours window and at least one non-empty value among gate and
                // terminal. With only one present, the other column gets the null or empty value
                // as it stands.
                val gateTerminalSlice = if (timeFrames.contains(TripTimeWindow.Within24Hours)) {
                    val departureGate = tripItem.departureGate
                    val departureTerminal = tripItem.departureTerminal
                    if (!departureGate.isNullOrEmpty() || !departureTerminal.isNullOrEmpty()) {
                        // Stays empty when there is no gate, which tells the terminal step below
                        // whether to add ", ". With both present the text reads Gate string, gate,
                        // ", ", Terminal string, terminal; with only a terminal there is no
                        // leading comma.
                        var gateDescription = ""
                        if (!departureGate.isNullOrEmpty()) {
                            gateDescription = mapperContext.getString(R.string.Gate) + " " + departureGate
                        }
                        val gateTerminalDescription = if (!departureTerminal.isNullOrEmpty()) {
                            gateDescription + (if (gateDescription.isNotEmpty()) ", " else "") + mapperContext.getString(R.string.Terminal) + " " + departureTerminal
                        } else {
                            gateDescription
                        }
                        TimelineSliceDualColumnViewModel(
                            cardUid,
                            IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                            TimelineCardType.FlightGateTerminal,
                            departureGate,
                            departureTerminal,
                            accessibleContentDescription = gateTerminalDescription
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Shown only when Within14Days is in the set and Within72Hours is not, and only if
                // the item carries an emission value.
                val carbonEmissionSlice = if (!timeFrames.contains(TripTimeWindow.Within72Hours) && timeFrames.contains(TripTimeWindow.Within14Days)) {
                    val carbonEmission = tripItem.carbonEmission
                    if (carbonEmission != null) {
                        val analyticsLabel = tripItem.analyticsLabel
                        // The configured carbon emission type picks which comparison sentence is
                        // built. The when covers the three types with no else, so every type must
                        // be one of these.
                        val carbonEmissionText = when (flightMapper.appConfiguration.get().features.carbonEmission.type) {
                            CarbonEmissionType.HomesPowered -> {
                                // ceil rounds any fraction up: 2.1 homes gives 3. Only exactly 1
                                // uses the singular string, so a value of 0.0 gives 0 with the
                                // plural string. The trees and plastic bag cases follow the same
                                // rule.
                                val homesPowered = ceil(carbonEmission.homesPowered).toInt()
                                val homesPoweredText = if (homesPowered == 1) {
                                    mapperContext.getString(R.string.day, homesPowered)
                                } else {
                                    mapperContext.getString(R.string.days, homesPowered)
                                }
                                // The sentence receives the flight number and the counted phrase,
                                // and boldSubstrings then bolds that phrase wherever it appears in
                                // the sentence.
                                mapperContext.getString(R.string.FlightEqualsPoweringHome, flightNumber, homesPoweredText)
                                    .boldSubstrings(homesPoweredText)
                            }
                            CarbonEmissionType.TreesPlanted -> {
                                val treesPlanted = ceil(carbonEmission.treesPlanted).toInt()
                                val treesPlantedText = if (treesPlanted == 1) {
                                    mapperContext.getString(R.string.tree, treesPlanted)
                                } else {
                                    mapperContext.getString(R.string.trees, treesPlanted)
                                }
                                mapperContext.getString(R.string.FlightEqualsPlantingTrees, flightNumber, treesPlantedText)
                                    .boldSubstrings(treesPlantedText)
                            }
                            CarbonEmissionType.PlasticBags -> {
                                val plasticBags = ceil(carbonEmission.plasticBags).toInt()
                                val plasticBagsText = if (plasticBags == 1) {
                                    mapperContext.getString(R.string.plasticBag, plasticBags)
                                } else {
                                    mapperContext.getString(R.string.plasticBags, plasticBags)
                                }
                                mapperContext.getString(R.string.FlightEqualsWasteCreated, flightNumber, plasticBagsText)
                                    .boldSubstrings(plasticBagsText)
                            }
                        }
                        // Unlike the other slices, this analytics model also carries the
                        // Co2Footprint feature, the CarbonEmission action and the flight's
                        // analytics label.
                        TimelineSliceSingleColumnViewModel(
                            cardUid,
                            IxreLixModel(
                                type = analyticsType,
                                isUpcoming = isUpcoming,
                                category = AnalyticsProviderEvent.Feature.Co2Footprint,
                                action = AnalyticsProviderEvent.Action.CarbonEmission,
                                label = analyticsLabel
                            ),
                            TimelineCardType.CarbonEmission,
                            carbonEmissionText
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }

                // When a tip is present, the contextual tip mapper builds its slice from the card
                // uid, icon category, analytics type, upcoming flag and trip item id.
                val contextualTip = tripItem.contextualTip
                val contextualTipSlice = if (contextualTip != null) {
                    flightMapper.contextualTipMapper.createContextualTip(
                        cardUid,
                        iconType,
                        analyticsType,
                        isUpcoming,
                        contextualTip,
                        tripItem.tripItemId
                    )
                } else {
                    null
                }

                // A layover slice exists only when the item has a layover duration. The transfer
                // point named is this leg's arrival airport.
                val layoverDuration = tripItem.layoverDuration
                val transferSlice = if (layoverDuration != null) {
                    val layoverText = DateFormats.formatDuration(mapperContext, layoverDuration, false)
                    // The visible text is the bold layover duration, a space, then the TransferAt
                    // string with the airport name and code. The spoken text uses the accessible
                    // duration in its place.
                    val boldLayover = SpannableString(layoverText.regularNotation)
                    boldLayover.setSpan(StyleSpan(Typeface.BOLD), 0, boldLayover.length, 0)
                    val transferAtText = mapperContext.getString(R.string.TransferAt) + " " + arrivalAirport.name +
                        " (" + arrivalAirport.iataCode + ")"
                    TimelineSliceLayoverViewModel(
                        cardUid,
                        IxreLixModel(type = AnalyticsTimelineItemType.Transfer, isUpcoming = isUpcoming),
                        TextUtils.concat(boldLayover, " ", transferAtText),
                        layoverText.accessibleNotation + " " + transferAtText
                    )
                } else {
                    null
                }

                // The departure/arrival and gate/terminal slices are only shown for upcoming items
                val flightSlices = listOfNotNull<TimelineSliceViewModel>(
                    actionableSlice,
                    timeSlice,
                    iconSlice,
                    departureArrivalSlice?.takeIf { isUpcoming },
                    gateTerminalSlice?.takeIf { isUpcoming },
                    carbonEmissionSlice,
                    contextualTipSlice,
                    TimelineSliceSpacingViewModel(cardUid),
                    transferSlice
                )
                // Flags only the last slice in the list that is a BaseSliceViewModel as expanded;
                // if none is one, nothing changes. Because the transfer slice comes after the
                // spacing slice, which slice gets the flag depends on those slices' types.
                flightSlices.filterIsInstance<BaseSliceViewModel>().lastOrNull()?.expanded = true

                // The final order is the Before suggestion cards, then the flight slices, then the
                // After suggestion cards. Each suggestion may expand to several cards, hence the
                // inner flatten.
                listOfNotNull(
                    beforeSuggestions.map { flightMapper.priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.Flight) }.flatten(),
                    flightSlices,
                    afterSuggestions.map { flightMapper.priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.Flight) }.flatten()
                ).flatten()
            }

            // Check-in is delegated whole, with no header or suggestion handling added here.
            TimelineItemType.HotelCheckIn -> timelineItemHotelCheckInViewModelMapper.buildTimelineItems(tripItem as TimelineItemHotelCheckInPresentationModel, timeFrames, isUpcoming)

            // Follows the same layout as the flight branch but with fewer parts: optional minovo,
            // time, icon, optional tip and spacing, wrapped by suggestion cards.
            TimelineItemType.HotelCheckOut -> {
                val hotelCheckOutMapper = timelineItemHotelCheckOutViewModelMapper
                tripItem as TimelineItemHotelCheckOutPresentationModel

                val cardUid = tripItem.build()
                val dayKey = ApplicationIds.tripDayKey(tripItem)
                val beforeSuggestions = tripItem.suggestions.filter {
                    it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
                }
                val afterSuggestions = tripItem.suggestions.filter {
                    it.reference.relativePosition == TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
                }

                // Positions are 1-based out of the minovo count, as for flights.
                val minovo = tripItem.minovo.mapIndexed { index, actionable ->
                    hotelCheckOutMapper.actionableMapper.map(
                        TimelineItemActionableMapper.Params(
                            value = actionable,
                            position = index + 1,
                            total = tripItem.minovo.size
                        )
                    )
                }
                val analyticsType = AnalyticsTimelineItemType.HotelCheckOut
                // As with flights, no actionable slice is built when there are no minovo.
                val actionableSlice = if (minovo.isNotEmpty()) {
                    TimelineSliceMinovoViewModel(
                        cardUid,
                        IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                        minovo,
                        false
                    )
                } else {
                    null
                }

                // Check-out is placed at the item's end date. Its wall-clock time and GMT offset
                // both come from that value.
                val endDate = tripItem.endDate
                val mapperContext = hotelCheckOutMapper.context
                val checkOutTime = DateFormats.formatTime(mapperContext, endDate.toLocalDateTime())
                val timeZone = DateFormats.formatGmtOffset(endDate)
                val checkOutText = mapperContext.getString(R.string.Check_out)

                // The time notation has no change marker or status colour. The duration slot shows
                // only the Check_out label, and the spoken text joins the Hotel, Check_out, at and
                // LocalTime strings around the time.
                val timeSlice = TimelineSliceTimeViewModel(
                    cardUid,
                    IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                    TimelineSliceTimeViewModel.TimeNotation(
                        time = checkOutTime,
                        timeZone = timeZone
                    ),
                    TimelineSliceTimeViewModel.Duration2(
                        durationTime = checkOutText
                    ),
                    tripItem.actions.map { action ->
                        hotelCheckOutMapper.actionsMapper.map(action)
                    },
                    mapperContext.getString(R.string.Hotel) + " " + mapperContext.getString(R.string.Check_out) + " " +
                        mapperContext.getString(R.string.at) + " " + checkOutTime + " " +
                        mapperContext.getString(R.string.LocalTime)
                )

                val iconType = TimelineIconType.Hotel
                // Calls the icon slice with its full positional arguments, including
                // TripPhase.CheckOut, with the DepartingFrom string and the hotel name as its two
                // rows.
                val iconSlice = TimelineSliceIconViewModel(
                    cardUid,
                    IxreLixModel(type = analyticsType, isUpcoming = isUpcoming),
                    dayKey,
                    iconType,
                    MapIcons.getDateIconType(endDate),
                    TripPhase.CheckOut,
                    mapperContext.getString(R.string.DepartingFrom),
                    tripItem.name
                )

                val contextualTip = tripItem.contextualTip
                val contextualTipSlice = if (contextualTip != null) {
                    hotelCheckOutMapper.contextualTipMapper.createContextualTip(
                        cardUid,
                        iconType,
                        analyticsType,
                        isUpcoming,
                        contextualTip,
                        tripItem.tripItemId
                    )
                } else {
                    null
                }

                val checkOutSlices = listOfNotNull<TimelineSliceViewModel>(
                    actionableSlice,
                    timeSlice,
                    iconSlice,
                    contextualTipSlice,
                    TimelineSliceSpacingViewModel(cardUid)
                )
                // Same rule as for flights: the last BaseSliceViewModel among the check-out slices
                // is marked expanded.
                checkOutSlices.filterIsInstance<BaseSliceViewModel>().lastOrNull()?.expanded = true

                // Before cards, check-out slices, then After cards. The place-card mapper receives
                // HotelCheckOut as the item type.
                listOfNotNull(
                    beforeSuggestions.map { hotelCheckOutMapper.priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.HotelCheckOut) }.flatten(),
                    checkOutSlices,
                    afterSuggestions.map { hotelCheckOutMapper.priteTroViewModelMapper.buildPlaceCards(it, TimelineItemType.HotelCheckOut) }.flatten()
                ).flatten()
            }

            // From here to TripEnd each type casts the item to its model class and forwards it
            // with timeFrames and isUpcoming, returning whatever list that mapper builds.
            TimelineItemType.HotelStay -> timelineItemHotelStayViewModelMapper.map(tripItem as TimelineItemHotelStayPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Meeting -> timelineItemMeetingViewModelMapper.map(tripItem as TimelineItemMeetingPresentationModel, timeFrames, isUpcoming)

            is TimelineItemType.Place -> timelineItemPlaceViewModelMapper.buildSections(tripItem as TimelineItemPlacePresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Office -> timelineItemOfficeViewModelMapper.map(tripItem as TimelineItemOfficePresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Train -> timelineItemTrainViewModelMapper.map(tripItem as TimelineItemTrainPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.CarService -> timelineItemCarServiceViewModelMapper.map(tripItem as CarServicePresentationModel, timeFrames, isUpcoming)

            TimelineItemType.CarRentalPickUp -> timelineItemCarRentalPickUpViewModelMapper.mapItems(tripItem as CarRentalPickUpPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.CarRentalDropOff -> timelineItemCarRentalDropOffViewModelMapper.mapTripDetails(tripItem as CarRentalDropOffPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.PublicTransport -> timelineItemPublicTransportViewModelMapper.buildSections(tripItem as TimelineItemPublicTransportPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.PublicTransportSuggestion -> timelineItemTransportSuggestionViewModelMapper.buildItineraryCards(tripItem as TimelineItemPublicTransportSuggestionPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.ShareARide -> timelineItemShareARideViewModelMapper.map(tripItem as TimelineShareRidePresentation, timeFrames, isUpcoming)

            TimelineItemType.ShareAMeal -> timelineItemShareAMealViewModelMapper.map(tripItem as TimelineShareMealPresentation, timeFrames, isUpcoming)

            TimelineItemType.ShareACoffee -> timelineItemShareACoffeeViewModelMapper.buildSections(tripItem as ShareACoffeeItem, timeFrames, isUpcoming)

            TimelineItemType.TravelPolicy -> timelineItemTravelPolicyViewModelMapper.buildWelcomeCards(tripItem as TimelineItemTravelPolicyPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.AddHotel -> timelineItemAddHotelViewModelMapper.buildHotelCards(tripItem as TimelineItemAddHotelPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Banner -> timelineItemBannerCollectionViewModelMapper.buildChecklistCards(tripItem as TimelineItemBannerCollectionSuggestionPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Trip -> timelineItemTripViewModelMapper.mapTimeline(tripItem as TimelineItemTripPresentationModel, timeFrames, isUpcoming)

            TimelineItemType.Search -> timelineItemSearchViewModelMapper.buildSections(tripItem as HomeCitySearchItem, timeFrames, isUpcoming)

            // Trip end is the only delegated type that receives no upcoming flag.
            TimelineItemType.TripEnd -> timelineItemTripEndViewModelMapper.buildTitleCards(tripItem as TimelineItemTripEndPresentationModel, timeFrames)

            // Here tripItem.type is always PriteTroCard, since this branch is only reached
            // for that type.
            TimelineItemType.PriteTroCard -> {
                // Passes the item's own type through as the item type for its place cards.
                timelineItemPriteTroViewModelMapper.buildPlaceCards(
                    tripItem = tripItem as TimelineItemPriteTroPresentationModel,
                    itemType = tripItem.type
                )
            }
        }
        // The header, when built, always comes first; without one the result is just the type
        // slices.
        return sectionHeader + slices
    }
}

/** The actionable's Params under the names this file gives them: the actionable, its 1-based position, the count. */
private fun TimelineItemActionableMapper.Companion.Params(
    value: app.trip.timeline.TimelineItemActionablePresentationModel,
    position: Int,
    total: Int
) = TimelineItemActionableMapper.Params(presentationModel = value, actionablePosition = position, minovoCount = total)

/*
 * The names the flight and hotel check-out branches (the flight / check-out mappers inlined here)
 * use for this package's mappers and the trips domain's models.
 */

/** The card uid shared by every slice of one item. */
private fun TimelineItem.build(): String = uid

/**
 * The flight's scheduled start and end read the departure and arrival scheduled dates. The end
 * date is used only for the arrival status.
 */
private val TimelineItemFlightPresentationModel.startDateScheduled get() = departureDateScheduled
private val TimelineItemFlightPresentationModel.endDateScheduled get() = arrivalDateScheduled
/**
 * The actual duration, compared against scheduledDuration for the signed difference in the time
 * slice.
 */
private val TimelineItemFlightPresentationModel.duration get() = actualDuration
/**
 * The suggestions split into Before and After lists come from zenroVio.
 */
private val TimelineItemFlightPresentationModel.suggestions get() = zenroVio
/** The flight's analytics label: its timeline item id (as the hotel's carbon card reports it). */
private val TimelineItemFlightPresentationModel.analyticsLabel get() = timelineItemId
/**
 * The check-out suggestions come from the same-named property on the hotel check-out model.
 */
private val TimelineItemHotelCheckOutPresentationModel.suggestions get() = zenroVio

/** The slice categories of the flight and hotel icons (the categories ContextualTipMapper names Flight and Stay). */
private object TimelineIconType {
    /**
     * Each getter returns the category on every read. It is passed both to the icon slice and to
     * createContextualTip.
     */
    val Flight: TimelineSliceCategory get() = TimelineSliceCategory.Empty
    val Hotel: TimelineSliceCategory get() = TimelineSliceCategory.Unknown
}

/**
 * Maps one actionable, with its position and count, through createActionableModel.
 */
private fun TimelineItemActionableMapper.map(params: TimelineItemActionableMapper.Params) = createActionableModel(params)

/**
 * Maps each item action to the view model shown in the time slice's action list.
 */
private fun ActionMenuMapper.map(action: app.trip.timeline.TimelineItemActionPresentation) = mapAction(action)

/** The bottom-row status text (time, delay, scheduled time struck through). */
private fun ItineraryStatusMapper.buildStatus(scheduled: org.joda.time.DateTime, actual: org.joda.time.DateTime, status: FlightStatus) =
    buildStatusMessage(scheduled, actual, status)

/** The spoken status sentence. */
private fun ItineraryStatusMapper.buildStatusDescription(scheduled: org.joda.time.DateTime, actual: org.joda.time.DateTime, status: FlightStatus) =
    formatStatusText(scheduled, actual, status)

/** A duration in words and digits; the sign flag marks a change against the plan, the last value is unused. */
@Suppress("UNUSED_PARAMETER")
private fun DateFormats.formatDuration(context: Context, duration: Duration, includeSign: Boolean, unused: Int = 0) =
    durationNotation(context, duration, includeSign)

/**
 * Forwards all three arguments to buildChecklistCards on ChecklistCardMapper's companion.
 */
private fun ChecklistCardMapper.buildChecklistCards(
    presentationModel: TimelineItemBannerCollectionSuggestionPresentationModel,
    timeFrames: Set<TripTimeWindow>,
    isUpcoming: Boolean
) = ChecklistCardMapper.buildChecklistCards(presentationModel, timeFrames, isUpcoming)

/**
 * Forwards the model and windows to buildTitleCards on TitleCardMapper's companion.
 */
private fun TitleCardMapper.buildTitleCards(presentationModel: TimelineItemTripEndPresentationModel, timeFrames: Set<TripTimeWindow>) =
    TitleCardMapper.buildTitleCards(presentationModel, timeFrames)

/**
 * Gives the named parameters tripItem and itemType that the PriteTroCard branch calls with.
 */
private fun PlaceCardMapper.buildPlaceCards(tripItem: TimelineItemPriteTroPresentationModel, itemType: TimelineItemType) =
    buildPlaceCards(tripItem, itemType)

/** The analytics model under this file's names (type, upcoming). */
private fun IxreLixModel(type: AnalyticsTimelineItemType, isUpcoming: Boolean) = IxreLixModel(type, isUpcoming)

/** The analytics model with the feature (category), its action and a label (the reference). */
private fun IxreLixModel(
    type: AnalyticsTimelineItemType,
    isUpcoming: Boolean,
    category: AnalyticsProviderEvent.Feature?,
    action: AnalyticsProviderEvent.Action?,
    label: String?
) = IxreLixModel(type, isUpcoming, category, action, label)

/**
 * The top destination image. Its view model keeps no fields (the holder shows the fixed city
 * image), so the texts are not carried.
 */
@Suppress("UNUSED_PARAMETER")
private fun TimelineSliceTopDestinationViewModel(imageUrl: String?, title: String, buttonTitle: String): TimelineSliceViewModel =
    TopDestinationCityViewModel()

/** The flight's time slice: departure time, duration, actions and the spoken text. */
private fun TimelineSliceTimeViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    time: TimelineSliceTimeViewModel.TimeNotation?,
    duration: TimelineSliceTimeViewModel.Duration?,
    actions: List<ActionViewModel>,
    accessibleContentDescription: String
): TimelineSliceTimeViewModel = timeline.TimelineSliceTimeViewModel(presentationId, analyticsModel, time, duration, actions = actions, accessibleContentDescription = accessibleContentDescription)

/** The departure time with its change against the plan (notation) and status colour. */
private fun TimelineSliceTimeViewModel.Companion.TimeNotation(time: String, notation: String?, timeZone: String?, statusColor: Int) =
    TimelineSliceTimeViewModel.TimeNotation(time, notation, timeZone, statusColor)

/** The flight's icon slice: "Flight N to" and the arrival airport rows. */
private fun TimelineSliceIconViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    applicationId: String,
    itemType: TimelineSliceCategory,
    iconType: MarkerShape,
    firstTitle: CharSequence?,
    secondTitle: String
) = TimelineSliceIconViewModel(
    presentationId, analyticsModel, applicationId, itemType, iconType,
    firstRow = firstTitle, secondRow = secondTitle
)
