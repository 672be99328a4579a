/*
 * Turns one timeline actionable, wrapped in Params with its position and count, into a card view
 * model and the analytics record attached to it. createActionableModel switches on the actionable
 * kind and fills the card's text, images and links. Built-in kinds take these from string and
 * drawable resources, while Custom takes them from the kind itself. The card's tint comes from
 * getActionableColor, and buildPresentationModel is called with the card's TimelineAction.
 * buildPresentationModel derives an analytics item type, template id and type label from the same
 * presentation model. Private helpers at the end rename the PlaceKind-based item types and turn
 * trip item types into PlaceKind for color lookup.
 */
package app.timeline3

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import app.icons.PlaceCategoryUi
import app.place2.PlaceCategory
import app.ixrelix.TimelineAction
import app.ixrelix.TimelineActionableAnalyticsModel
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemActionablePresentationModel.Kind
import javax.inject.Inject
import app.mapper.TravelModeMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper
import timeline.TimelineActionableCardViewModel
import timeline.TimelineActionableCardViewModel.ActionableKind

/**
 * Needs an Android Context for string, color and boolean resources, and a PlaceCategoryMapper for
 * the analytics item type of Place kinds. All card text is resolved when mapping, in the context's
 * configuration.
 */
class TimelineItemActionableMapper @Inject constructor(
    private val context: Context,
    private val categoryMapper: PlaceCategoryMapper
) {
    /**
     * Set by injection after construction, not through the constructor. Reading it before
     * injection throws UninitializedPropertyAccessException. Only the TransportOptions and Explore
     * branches of createActionableModel read it.
     */
    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    /**
     * Builds the analytics record for one actionable. createActionableModel calls it once for each
     * card it builds and passes the TimelineAction that matches the card's kind, so the same
     * Params yield both the card and its analytics. The item type and type label come from the
     * place kind and the template id from the actionable kind; the remaining fields are copied
     * from params.
     */
    fun buildPresentationModel(
        params: Params,
        action: TimelineAction
    ): TimelineActionableAnalyticsModel {
        val presentationModel = params.presentationModel
        // type is the file-private extension at the end, which reads timelineItemTypePresentation.
        // Both whens below switch on this one value.
        val placeKind = presentationModel.analyticsPresentationModel.type
        // This when has no else branch, so a new PlaceKind subtype stops compilation here until it
        // is mapped. Names such as TimelineItemType.Work resolve to the private companion
        // extensions at the end of the file. Only Place carries data: categoryMapper converts its
        // category, which is wrapped in a PlaceTimelineItemType.
        val itemType: TimelineItemType = when (placeKind) {
            PlaceKind.Restaurant -> TimelineItemType.Restaurant
            PlaceKind.Work -> TimelineItemType.Work
            PlaceKind.Home -> TimelineItemType.Home
            PlaceKind.Hotel -> TimelineItemType.Hotel
            PlaceKind.Museum -> TimelineItemType.Museum
            PlaceKind.Hospital -> TimelineItemType.Hospital
            PlaceKind.Park -> TimelineItemType.Park
            PlaceKind.Stadium -> TimelineItemType.Stadium
            PlaceKind.Store -> TimelineItemType.Store
            PlaceKind.Station -> TimelineItemType.Station
            is PlaceKind.PlaceCategory -> TimelineItemType.PlaceCategory
            is PlaceKind.Place -> TimelineItemType.PlaceTimelineItemType(categoryMapper.toViewModel(placeKind.category))
        }
        // isUpcoming is copied from the analytics presentation model, not computed from dates
        // here.
        val isUpcoming = presentationModel.analyticsPresentationModel.isUpcoming
        // Analytics template id per actionable kind; custom minovo report their own id
        val templateId = when (val kind = presentationModel.kind) {
            is Kind.Custom -> kind.id
            is Kind.IsosGarveNex,
            is Kind.AnvilGarveNex -> "5E457CD5-E5DE-4450-9357-285DA27D35A5"
            is Kind.Explore -> "92900319-FABE-4053-8C2F-CC550CCB424F"
            is Kind.TransportOptions -> "A7010731-888E-4D62-8CD2-103D847E62DD"
            is Kind.Cancelled -> "A6E7836C-E3EE-40D0-93DE-B9FCC8A2CC32"
            is Kind.OnlineCheckIn -> "39B7A1AA-FCAD-4307-B062-DA4717F3BC70"
            // Receipt, TravelDocuments and CarInsurance are matched by equality rather than by
            // is-checks, so each is a single instance without fields. Custom is the only kind
            // whose template id comes from the data rather than from a literal.
            Kind.Receipt -> "921CA5D5-C715-4670-87B5-6BE535435D57"
            Kind.TravelDocuments -> "D41EB030-5922-4EAD-9138-52F7DD9CFF68"
            Kind.CarInsurance -> "44789E0E-38D2-46AC-9236-8DD74B3D3EE6"
            is Kind.ReviewHotel,
            is Kind.ReviewArt,
            is Kind.ReviewCoffeeBar,
            is Kind.ReviewOffice,
            is Kind.ReviewRestaurant,
            is Kind.ReviewShop,
            is Kind.ReviewSight -> ""
        }
        // campaignId may be null, since the helper at the end accepts String?, while tripItemId is
        // a non-null String. Both are copied as they stand.
        val campaignId = presentationModel.analyticsPresentationModel.campaignId
        val tripItemId = presentationModel.analyticsPresentationModel.tripItemId
        // Type label for analytics, named after the trip item kind that each PlaceKind stands for
        // (see the color extension at the end). For example, Restaurant gives "Flight", and Work
        // and Home, the car rental pick-up and drop-off, both give "CarRental". Several place
        // kinds therefore share one label, as Museum, Park and Store share "Hotel".
        val actionableType = when (placeKind) {
            PlaceKind.Restaurant -> "Flight"
            PlaceKind.Work,
            PlaceKind.Home -> "CarRental"
            PlaceKind.Hotel -> "CarService"
            PlaceKind.Museum,
            PlaceKind.Park,
            PlaceKind.Store -> "Hotel"
            PlaceKind.Hospital -> "Train"
            PlaceKind.Station -> "Appointment"
            PlaceKind.Stadium -> "Office"
            is PlaceKind.PlaceCategory -> "PublicTransport"
            is PlaceKind.Place -> when (TravelModeMapper.toApplication(placeKind.category)) {
                // For a Place, TravelModeMapper.toApplication first converts the category and the
                // result is then named. Each listed category gives its own name, except that any
                // TopDestination instance gives the plural "TopDestinations", and CustomCategory
                // or Unknown give "UNSUPPORTED". This when is exhaustive as well, so a new
                // category needs a branch here.
                PlaceCategory.Airport -> "Airport"
                PlaceCategory.ConvenienceStore -> "ConvenienceStore"
                PlaceCategory.NightClub -> "NightClub"
                PlaceCategory.Pharmacy -> "Pharmacy"
                PlaceCategory.Supermarket -> "Supermarket"
                PlaceCategory.Park -> "Park"
                PlaceCategory.Bar -> "Bar"
                PlaceCategory.MealDelivery -> "MealDelivery"
                PlaceCategory.TaxiStand -> "TaxiStand"
                PlaceCategory.TouristAttraction -> "TouristAttraction"
                is PlaceCategory.TopDestination -> "TopDestinations"
                PlaceCategory.MealTakeaway -> "MealTakeaway"
                PlaceCategory.SubwayStation -> "SubwayStation"
                PlaceCategory.TrainStation -> "TrainStation"
                PlaceCategory.TransitStation -> "TransitStation"
                PlaceCategory.Atm -> "Atm"
                PlaceCategory.Cafe -> "Cafe"
                PlaceCategory.Lodging -> "Lodging"
                PlaceCategory.Embassy -> "Embassy"
                PlaceCategory.Gym -> "Gym"
                PlaceCategory.Restaurant -> "Restaurant"
                PlaceCategory.ShoppingMall -> "ShoppingMall"
                PlaceCategory.Museum -> "Museum"
                PlaceCategory.Police -> "Police"
                PlaceCategory.Hospital -> "Hospital"
                PlaceCategory.RentACar -> "RentACar"
                PlaceCategory.GasStation -> "GasStation"
                is PlaceCategory.CustomCategory,
                PlaceCategory.Unknown -> "UNSUPPORTED"
            }
        }
        // Position and count are not derived here. They pass from Params to the analytics model
        // unchanged, so the caller decides what they count.
        val actionablePosition = params.actionablePosition
        val minovoCount = params.minovoCount

        return TimelineActionableAnalyticsModel(
            timelineItemType = itemType,
            action = action,
            isUpcoming = isUpcoming,
            templateId = templateId,
            campaignId = campaignId,
            tripItemId = tripItemId,
            actionableType = actionableType,
            actionablePosition = actionablePosition,
            minovoCount = minovoCount
        )
    }

    /**
     * Maps one actionable to its card. The when over the kind is an expression with no else, so a
     * new Kind fails to compile until it has a branch. Built-in kinds get their text from string
     * resources and their tint from the related trip item's color. Custom gets its text, images
     * and links from the kind itself. Each branch that builds a card calls buildPresentationModel
     * with its own TimelineAction, so a card's analytics match its kind.
     */
    fun createActionableModel(params: Params): TimelineActionableCardViewModel {
        val presentationModel = params.presentationModel
        val kind = presentationModel.kind
        // relatedTimelineItemType is an app.trip.timeline.TimelineItemType. The member
        // getActionableColor takes a PlaceKind and does not apply to it, so calls with this value
        // go through the extension at the end, which converts it to a PlaceKind first.
        val relatedTimelineItemType = presentationModel.relatedTimelineItemType
        val uid = presentationModel.uid

        return when (kind) {
            is Kind.Custom -> {
                val supplier = kind.supplier
                // hasIcon is true when the supplier is null or its iconUrl is null or empty. Only
                // then is the ic_tap drawable set; otherwise iconRes stays null and the card gets
                // the URL through brandIcon.
                val hasIcon = supplier?.iconUrl.isNullOrEmpty()
                val iconRes = if (hasIcon) R.drawable.ic_tap else null
                val brandIcon = supplier?.iconUrl
                // The kind's own tintColor, when not null, replaces the related trip item's color.
                // headerTitle uses the supplier's title only when it is neither null nor empty,
                // and otherwise the app name string. The Custom analytics action carries the
                // kind's analyticsTitle and the expanded action's title.
                TimelineActionableCardViewModel(
                    kind = ActionableKind.Custom(tripItemId = kind.tripItemId, actionableId = kind.id, packageName = kind.expanded.action.packageName, deepLink = kind.expanded.action.deepLink, webUrl = kind.expanded.action.websiteUrl),
                    uid = uid,
                    tintColor = kind.tintColor ?: getActionableColor(relatedTimelineItemType),
                    iconRes = iconRes,
                    brandIcon = brandIcon,
                    headerTitle = supplier?.title.takeIf { title -> !title.isNullOrEmpty() } ?: context.getString(R.string.inAppName),
                    headerText = kind.collapsed.title,
                    actionableTitle = kind.expanded.title,
                    actionableText = SpannedString(kind.expanded.descriptionText),
                    actionDetailsImageRes = null,
                    imageUrl = kind.expanded.imageUrl,
                    actionTitle = kind.expanded.actionIndicationText,
                    actionMessage = kind.expanded.action.title,
                    showActionButton = kind.showActionButton,
                    analytics = buildPresentationModel(params, TimelineAction.Custom(
                        analyticsTitle = kind.analyticsTitle,
                        actionText = kind.expanded.action.title
                    ))
                )
            }
            is Kind.TransportOptions -> {
                // "From" line only when a start name is known; labels grey, values black
                val descriptionText = SpannedString(SpannableStringBuilder().apply {
                    // Example: with a fromName, the text is the from label, a newline, fromName, a
                    // newline, the to label, a newline, then toName. With no fromName only the
                    // last three parts remain. Each append with a span covers just the text it
                    // adds, and SPAN_INCLUSIVE_EXCLUSIVE does not stretch a span over text
                    // appended after it, so the newlines stay uncolored. The final SpannedString
                    // copy cannot be changed afterwards.
                    if (kind.fromName != null) {
                        append(context.getString(R.string.from), ForegroundColorSpan(context.getColor(R.color.grey)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("\n")
                        append(kind.fromName, ForegroundColorSpan(context.getColor(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("\n")
                    }
                    append(context.getString(R.string.to), ForegroundColorSpan(context.getColor(R.color.grey)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("\n")
                    append(kind.toName, ForegroundColorSpan(context.getColor(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                // fromCoordinate may be null, and ?.let then keeps from null. toCoordinate is
                // mapped in every case. Both go through coordinateMapper, so this branch needs the
                // injected field.
                TimelineActionableCardViewModel(
                    kind = ActionableKind.TransportOptions(
                        from = kind.fromCoordinate?.let(coordinateMapper::toViewModel),
                        to = kind.toCoordinate.let(coordinateMapper::toViewModel),
                        fromName = kind.fromName,
                        toName = kind.toName,
                        date = kind.date
                    ),
                    uid = uid,
                    tintColor = getActionableColor(relatedTimelineItemType),
                    iconRes = R.drawable.ic_tap,
                    headerTitle = context.getString(R.string.inAppName),
                    headerText = context.getString(R.string.DiscoverHowToGetAnywhere),
                    actionableTitle = context.getString(R.string.Transport),
                    actionableText = descriptionText,
                    actionDetailsImageRes = R.drawable.background_transport_options,
                    actionTitle = context.getString(R.string.PlanYourRoute),
                    actionMessage = context.getString(R.string.ShowOptions),
                    showActionButton = true,
                    analytics = buildPresentationModel(params, TimelineAction.TransportOptionsAction)
                )
            }
            is Kind.Cancelled -> TimelineActionableCardViewModel(
                kind = ActionableKind.Cancelled(
                    airlineCode = kind.airlineCode,
                    flightNumber = kind.flightNumber,
                    departureAirportCode = kind.departureAirportCode,
                    arrivalAirportCode = kind.arrivalAirportCode,
                    departureDateTime = kind.departureDateTime,
                    arrivalDateTime = kind.arrivalDateTime
                ),
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.QuicklyGetBackOnTrackWithPelnoLor),
                actionableTitle = context.getString(R.string.FlightCancelledActionableTitle),
                actionableText = SpannedString(context.getString(R.string.FlightCancelledActionableSubtitle)),
                actionDetailsImageRes = R.drawable.background_alt_flight,
                actionTitle = context.getString(R.string.CheckOutAlternateFlights),
                actionMessage = context.getString(R.string.ShowOptions),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.AlternateFlightsAction)
            )
            is Kind.OnlineCheckIn -> TimelineActionableCardViewModel(
                kind = ActionableKind.OnlineCheckIn(
                    url = kind.url,
                    flightReference = kind.flightReference,
                    flightNumber = kind.flightNumber,
                    eTicketNumber = kind.eTicketNumber,
                    bookingReference = kind.bookingReference,
                    airlineName = kind.airlineName
                ),
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.OnlineCheckInAvailableNow),
                actionableTitle = context.getString(R.string.online_check_in_available),
                actionableText = SpannedString(context.getString(R.string.CheckInOnMobileAndDeliverBoardingPass)),
                actionDetailsImageRes = R.drawable.background_online_check_in,
                actionTitle = context.getString(R.string.SelectYourSeat),
                actionMessage = context.getString(R.string.CheckInNow),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.OnlineCheckInAction)
            )
            // TravelDocuments, CarInsurance and Receipt carry no data, and their cards use fixed
            // ActionableKind values that differ from one another: Dismiss here, NoAction for
            // CarInsurance and OpenDetails for Receipt.
            Kind.TravelDocuments -> TimelineActionableCardViewModel(
                kind = ActionableKind.Dismiss,
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.ObtainRightTravelDocumentation),
                actionableTitle = context.getString(R.string.TravelDocumentsActionableTitle),
                actionableText = SpannedString(context.getString(R.string.TravelDocumentsActionableSubtitle)),
                actionDetailsImageRes = R.drawable.background_documents,
                actionTitle = context.getString(R.string.LearnMoreAboutTravelDocuments),
                actionMessage = context.getString(R.string.LetsGo),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.TravelDocumentsAction)
            )
            // Same layout as the other fixed-text cards. Only the resources, the NoAction card
            // kind and the InsuranceAction analytics differ.
            Kind.CarInsurance -> TimelineActionableCardViewModel(
                kind = ActionableKind.NoAction,
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.DiscoverPolicyOnCarRental),
                actionableTitle = context.getString(R.string.CarInsuranceActionableTitle),
                actionableText = SpannedString(context.getString(R.string.CarInsuranceActionableSubtitle)),
                actionDetailsImageRes = R.drawable.background_insurance,
                actionTitle = context.getString(R.string.ShowInsuranceInfo),
                actionMessage = context.getString(R.string.LetsGo),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.InsuranceAction)
            )
            is Kind.Explore -> TimelineActionableCardViewModel(
                kind = ActionableKind.Explore(
                    coordinate = coordinateMapper.toViewModel(kind.coordinate),
                    type = kind.type
                ),
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.DiscoverAmazingPlacesToWork),
                actionableTitle = context.getString(R.string.FindThePerfectPlaces),
                actionableText = SpannedString(context.getString(R.string.GrabACoffee)),
                actionDetailsImageRes = R.drawable.background_explore,
                actionTitle = context.getString(R.string.WantToStart),
                actionMessage = context.getString(R.string.Discover),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.ExploreAction)
            )
            // Receipt's analytics action is ExpenseAction, and its card kind OpenDetails carries
            // no data.
            Kind.Receipt -> TimelineActionableCardViewModel(
                kind = ActionableKind.OpenDetails,
                uid = uid,
                tintColor = getActionableColor(relatedTimelineItemType),
                iconRes = R.drawable.ic_tap,
                headerTitle = context.getString(R.string.inAppName),
                headerText = context.getString(R.string.ReadyToCheckOutDoExpense),
                actionableTitle = context.getString(R.string.HotelReceiptActionableTitle),
                actionableText = SpannedString(context.getString(R.string.HotelReceiptActionableSubtitle)),
                actionDetailsImageRes = R.drawable.background_hotel_receipt,
                actionTitle = context.getString(R.string.ReadyToSubmitReceipt),
                actionMessage = context.getString(R.string.LetsGo),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.ExpenseAction)
            )
            // Review minovo have no card yet
            is Kind.ReviewHotel -> {
                ActionableKind.ReviewHotel()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewArt -> {
                ActionableKind.ReviewArt()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewCoffeeBar -> {
                ActionableKind.ReviewCoffeeBar()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewOffice -> {
                ActionableKind.ReviewOffice()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewRestaurant -> {
                ActionableKind.ReviewRestaurant()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewShop -> {
                ActionableKind.ReviewShop()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.ReviewSight -> {
                ActionableKind.ReviewSight()
                TODO("Implement ActionableCard for reviews")
            }
            is Kind.IsosGarveNex -> TimelineActionableCardViewModel(
                kind = ActionableKind.IsosGarveNex(
                    countryCode = kind.countryCode
                ),
                uid = uid,
                tintColor = getActionableColor(defaultColor = R.color.IsosColor),
                iconRes = R.drawable.ic_isos_announce,
                iconTint = context.getColor(R.color.white),
                headerTitle = context.getString(R.string.IsosAssistance),
                headerText = context.getString(R.string.UnderstandAndAssessTheSafetySecurityRisks),
                actionableTitle = context.getString(R.string.FlightGarveNexActionableTitle),
                actionableText = SpannedString(context.getString(R.string.FlightGarveNexActionableSubtitle, kind.countryName)),
                actionDetailsImageRes = R.drawable.background_isos_recommendation,
                actionTitle = context.getString(R.string.WantToLearnMore),
                actionMessage = context.getString(R.string.GarveNex),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.ISOSAction)
            )
            is Kind.AnvilGarveNex -> TimelineActionableCardViewModel(
                kind = ActionableKind.AnvilGarveNex(
                    countryCode = kind.countryCode
                ),
                uid = uid,
                tintColor = getActionableColor(defaultColor = R.color.AnvilColor),
                iconRes = R.drawable.ic_anvil_announcement,
                iconTint = context.getColor(R.color.white),
                headerTitle = "ANVIL",
                headerText = context.getString(R.string.UnderstandAndAssessTheSafetySecurityRisks),
                actionableTitle = context.getString(R.string.FlightGarveNexActionableTitle),
                actionableText = SpannedString(context.getString(R.string.FlightGarveNexActionableSubtitle, kind.countryName)),
                actionDetailsImageRes = R.drawable.background_special_instructions,
                actionTitle = context.getString(R.string.WantToLearnMore),
                actionMessage = context.getString(R.string.GarveNex),
                showActionButton = true,
                analytics = buildPresentationModel(params, TimelineAction.AnvilGarveNexAction)
            )
        }
    }

    /** Holds the Params builders its callers name (extensions in their files). */
    companion object {}

    /**
     * Input to both public methods. presentationModel supplies the kind, uid, related trip item
     * type and analytics data, while actionablePosition and minovoCount are only copied into
     * analytics. As a data class, two Params with equal fields compare equal.
     */
    data class Params(
        val presentationModel: TimelineItemActionablePresentationModel,
        val actionablePosition: Int,
        val minovoCount: Int
    )

    // The override flag wins over the trip item's color, which wins over the given default color
    fun getActionableColor(
        tripItemType: PlaceKind? = null,
        @ColorRes defaultColor: Int? = null
    ): Int = when {
        /**
         * The boolean resource is read on every call, so a resource qualifier can switch it per
         * configuration. When it is true, every call returns overrideActionableColor whatever
         * arguments it gets, and both the trip item color and the default are ignored.
         */
        context.resources.getBoolean(R.bool.overrideActionableColor) -> {
            context.getColor(R.color.overrideActionableColor)
        }
        /**
         * Example: Hotel, the car service kind, gives CarServiceColor even when a defaultColor is
         * also passed. The inner when is exhaustive over PlaceKind, and Place hands its category
         * to PlaceCategoryUi.getPlaceColor.
         */
        tripItemType != null -> when (tripItemType) {
            PlaceKind.Restaurant -> context.getColor(R.color.FlightColor)
            PlaceKind.Home, PlaceKind.Work -> context.getColor(R.color.CarRentalColor)
            PlaceKind.Stadium -> context.getColor(R.color.OfficeColor)
            PlaceKind.Hotel -> context.getColor(R.color.CarServiceColor)
            PlaceKind.Museum,
            PlaceKind.Park,
            PlaceKind.Store -> context.getColor(R.color.HotelColor)
            PlaceKind.Hospital -> context.getColor(R.color.TrainColor)
            PlaceKind.Station -> context.getColor(R.color.MeetingColor)
            is PlaceKind.PlaceCategory -> context.getColor(R.color.TransportColor)
            is PlaceKind.Place -> PlaceCategoryUi.getPlaceColor(context, placeCategory = tripItemType.category)
        }
        /**
         * Reached only when tripItemType is null. The GarveNex cards pass their default this way
         * and get IsosColor or AnvilColor. With neither argument, as when a trip item type has no
         * PlaceKind, the result is TimelineColor.
         */
        defaultColor != null -> context.getColor(defaultColor)
        else -> context.getColor(R.color.TimelineColor)
    }
}

/** The place kind the analytics presentation model carries (this file reads it as type). */
private val app.trip.timeline.TimelineActionableAnalyticsPresentation.type: PlaceKind get() = timelineItemTypePresentation

/*
 * The analytics item types of the place kinds (PlaceKind is the trip item kind under other names:
 * Work = car rental pick-up, Home = drop-off, Museum / Park / Store = hotel check-in / check-out /
 * stay, Hospital = train, Station = meeting, Stadium = office, PlaceCategory = public transport),
 * on the alphabetical analytics variants (see AnalyticsItemTypeNames.kt).
 */
private val TimelineItemType.Companion.Work: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantE
/**
 * These properties are private to this file. A member of TimelineItemType's companion with the
 * same name would take precedence over them in the when of buildPresentationModel.
 */
private val TimelineItemType.Companion.Home: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantD
private val TimelineItemType.Companion.Museum: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantI
private val TimelineItemType.Companion.Park: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantJ
private val TimelineItemType.Companion.Store: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantK
private val TimelineItemType.Companion.Hospital: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantW
private val TimelineItemType.Companion.Station: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantL
private val TimelineItemType.Companion.Stadium: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantM
/**
 * Here PlaceCategory is only an item-type name. The is PlaceKind.PlaceCategory branch maps every
 * subtype, such as Transport, to this one variant.
 */
private val TimelineItemType.Companion.PlaceCategory: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantP

/**
 * The analytics model under this file's names: action is the actionable's TimelineAction and
 * actionableType the type label (the model's timelineItemTypeName); position and count as given.
 */
private fun TimelineActionableAnalyticsModel(
    timelineItemType: TimelineItemType,
    action: TimelineAction,
    isUpcoming: Boolean,
    templateId: String,
    campaignId: String?,
    tripItemId: String,
    actionableType: String,
    actionablePosition: Int,
    minovoCount: Int
) = TimelineActionableAnalyticsModel(
    timelineItemType, action, isUpcoming, templateId, campaignId, tripItemId, actionableType,
    actionablePosition, minovoCount
)

/** The colour of the trip item kind an actionable belongs to, read as its place kind (null: the default colour). */
private fun TimelineItemActionableMapper.getActionableColor(relatedTimelineItemType: app.trip.timeline.TimelineItemType): Int =
    getActionableColor(
        when (relatedTimelineItemType) {
            // Example: HotelStay becomes PlaceKind.Store, so the card gets HotelColor, and
            // PublicTransport becomes PlaceKind.PlaceCategory.Transport and gets TransportColor.
            // Place keeps its category so the color can follow the category. Any other trip item
            // type maps to null and, since no defaultColor is passed, ends at TimelineColor unless
            // the override resource is true.
            app.trip.timeline.TimelineItemType.Flight -> PlaceKind.Restaurant
            app.trip.timeline.TimelineItemType.CarRentalPickUp -> PlaceKind.Work
            app.trip.timeline.TimelineItemType.CarRentalDropOff -> PlaceKind.Home
            app.trip.timeline.TimelineItemType.CarService -> PlaceKind.Hotel
            app.trip.timeline.TimelineItemType.HotelCheckIn -> PlaceKind.Museum
            app.trip.timeline.TimelineItemType.HotelCheckOut -> PlaceKind.Park
            app.trip.timeline.TimelineItemType.HotelStay -> PlaceKind.Store
            app.trip.timeline.TimelineItemType.Train -> PlaceKind.Hospital
            app.trip.timeline.TimelineItemType.Meeting -> PlaceKind.Station
            app.trip.timeline.TimelineItemType.Office -> PlaceKind.Stadium
            app.trip.timeline.TimelineItemType.PublicTransport -> PlaceKind.PlaceCategory.Transport
            is app.trip.timeline.TimelineItemType.Place -> PlaceKind.Place(relatedTimelineItemType.category)
            else -> null
        }
    )

private fun PlaceCategoryUi.getPlaceColor(context: Context, placeCategory: app.flight.model.HomeSection): Int =
    getPlaceColor(context, placeCategory)
