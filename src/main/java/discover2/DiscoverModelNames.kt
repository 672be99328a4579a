package discover2

import app.flight.model.CoordinatePresentationModel
import app.trip.timeline.PlaceKind
import discover.model.DiscoverPlaceSource
import discover.model.DiscoverTripItemPresentationModel
import org.joda.time.DateTime

/** A trip item marker by the names DiscoverItemsObserver builds it with. */
internal fun DiscoverTripItemPresentationModel(
    name: String?,
    coordinatePresentationModel: CoordinatePresentationModel,
    source: DiscoverPlaceSource.TripItemSource,
    placeType: PlaceKind,
    startDateTime: DateTime,
    endDateTime: DateTime,
    address: String?,
    phone: String?,
    website: String?,
    email: String?,
) = DiscoverTripItemPresentationModel(
    name = name.orEmpty(),
    coordinate = coordinatePresentationModel,
    discoverPlaceSource = source,
    tripItemType = placeType,
    startDateTime = startDateTime,
    endDateTime = endDateTime,
    address = address,
    phone = phone,
    website = website,
    email = email,
)

/** The mappers the trip item markers are built with (coordinates, place categories). */
internal val place.presentation.PlaceMapperDependencies.placeCategoryMapper get() = categoryMapper

internal fun app.mapper.CoordinateMapper.mapToPresentation(coordinate: app.model.CoordinateApplicationModel?) =
    toPresentation(coordinate!!)

internal fun app.mapper.TravelModeMapper.mapToPresentation(category: app.place2.PlaceCategory) = toPresentation(category)

/** The place repository, whose top destination categories the presenter reads (PreferencesCollector). */
internal val app.place.PlaceRepositoryWrapper.appConfiguration get() = repository

internal fun place.category.mapping.PlaceCategoryMapper.map(category: com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory) =
    toApplicationCategory(category)

/** The bus's event stream. */
internal val app.events.EventBus.events get() = subject

/** The visible (non-accessibility) form of a duration. */
internal val app.icons.DateFormats.DurationNotation.text get() = regularNotation

/** A category's tab label. */
internal fun app.icons.PlaceCategoryUi.getCategoryLabel(context: android.content.Context, category: app.flight.model.HomeSection) =
    getPlaceLabel(context, category)

// Trip item fields by the names the trip item markers read them with.
internal val app.place2.PlaceApplicationModel.place get() = placePoint
internal val app.place2.PlaceApplicationModel.placeAddress get() = address
internal val app.place2.PlacePointApplicationModel.type get() = category
internal val app.trip.items.TripItemCarRentalModel.carrierName get() = vendorName
/** The address's display name. */
internal val app.model.AddressApplicationModel.value get() = name

/** One-line address: "street, postal code city, country". */
internal fun app.model.AddressApplicationModel.formatted(): String =
    formatting.AddressFormatter.format(addressLine1, postalCode, city, country)

/** A free-text location (meeting summary) is shown as it is. */
internal fun String.formatted(): String = this

internal fun place.presentation.PlacePresentationMapper.toPresentation(place: app.place2.PlaceApplicationModel) = map(place)

// Category icons and colours as the presenter reads them from PlaceCategoryUi.
internal fun app.icons.PlaceCategoryUi.iconFor(category: app.flight.model.HomeSection) = getPlaceIcon(category)
internal fun app.icons.PlaceCategoryUi.colorFor(context: android.content.Context, category: app.flight.model.HomeSection) =
    getPlaceColor(context, category)
/** The category's marker badge drawable, offset by [padding] pixels. */
internal fun app.icons.PlaceCategoryUi.badgeFor(context: android.content.Context, category: app.flight.model.HomeSection, padding: Int, isAlrevia: Boolean) =
    createMarkerDrawable(context, category, padding, isAlrevia)
internal val app.icons.PlaceCategoryUi.PlaceIconModel.resId get() = iconId
internal val app.icons.PlaceCategoryUi.PlaceIconModel.url get() = iconUrl

// The marker factory's icon caches and builders by the presenter's names: primary = the large
// category marker, secondary = the small one.
internal val app.placemarkers.MapMarkerFactory.primaryIcons get() = categoryMarkerIcons
internal val app.placemarkers.MapMarkerFactory.secondaryIcons get() = categoryIcons
internal fun app.placemarkers.MapMarkerFactory.createPrimaryIcon(icon: android.graphics.drawable.Drawable?, color: Int, badge: android.graphics.drawable.Drawable?) =
    buildCategoryIcon(icon, color, badge)
internal fun app.placemarkers.MapMarkerFactory.createSecondaryIcon(icon: android.graphics.drawable.Drawable?, color: Int, badge: android.graphics.drawable.Drawable?) =
    buildCategoryIconAlt(icon, color, badge)
internal var app.placemarkers.MapMarkerFactory.alreviaPrimaryIcon: com.google.android.gms.maps.model.BitmapDescriptor
    get() = largeGeneratedAlreviaRestaurantIcon
    set(value) { largeGeneratedAlreviaRestaurantIcon = value }
internal var app.placemarkers.MapMarkerFactory.alreviaSecondaryIcon: com.google.android.gms.maps.model.BitmapDescriptor
    get() = generatedAlreviaRestaurantIcon
    set(value) { generatedAlreviaRestaurantIcon = value }

/** Picasso for a context (PicassoProvider.getPicasso). */
internal fun app.icons.PicassoProvider.get(context: android.content.Context) = getPicasso(context)

/** Receives the trip items once trips are synced (DiscoverPresenter.fetchAvailability). */
typealias AvailabilitySource = io.reactivex.observers.DisposableSingleObserver<List<app.trip.items.TripItem>>

/** Place details by the names PlaceDetailsOptionalObserver builds a promotion location's details with. */
internal fun DiscoverPlaceDetailsPresentationModel(
    name: String,
    coordinate: CoordinatePresentationModel,
    discoverPlaceSource: DiscoverPlaceSource,
    phoneNumber: String?,
    website: String?,
    tripAddress: app.flight.model.AddressPresentationModel?,
    address: String?,
    phoneNumberUrl: String?,
    bookingLink: String?,
    description: String?,
    photoUrls: List<String>,
    priceRatingFilled: Double?,
    parkingDetails: app.flight.model.AmenitiesPresentationModel?,
    placeOpeningHours: com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel.PlaceOpeningHours,
    dietaryPreferences: List<com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel.PlaceDietaryPreference>,
    temporaryClosures: List<com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel.PlaceCuisine>,
    phoneNumberSubtitle: String?,
    showClaimFlow: Boolean,
) = discover.model.DiscoverPlaceDetailsPresentationModel(
    name = name,
    coordinate = coordinate,
    discoverPlaceSource = discoverPlaceSource,
    phone = phoneNumber,
    website = website,
    address = tripAddress,
    formattedAddress = address,
    rating = priceRatingFilled,
    userRatingsTotal = null,
    descriptionText = description,
    photoUrls = photoUrls,
    reviews = null,
    amenities = parkingDetails,
    placeOpeningHours = placeOpeningHours,
    cuisines = temporaryClosures,
    dietaryPreferences = dietaryPreferences,
    tableBookingUrl = bookingLink,
    isAlreviaRestaurant = showClaimFlow,
)

// The presenter's members by the names the map-ready setup (app/placemarkers/MapReadyCallback) uses.
val DiscoverPresenter.preferences get() = preferencesHelper
/** Loads the upcoming trips' items (GetTripsUseCase). */
val DiscoverPresenter.getUpcomingTrips get() = locationUseCase
/** Syncs the trips, then loads their items into [source]. */
fun DiscoverPresenter.refreshUpcomingTrips(source: AvailabilitySource) = fetchAvailability(source)
/** A location the map should move to once ready (set from the launching intent). */
var DiscoverPresenter.pendingLocation: app.flight.model.CoordinatePresentationModel?
    get() = currentCoordinate
    set(value) { currentCoordinate = value }
/** The current location (GetLastLocationUseCase). */
val DiscoverPresenter.getCurrentLocation get() = locationProvider
/** The last camera position of the map, kept across screens (lastCameraPosition). */
var DiscoverPresenter.Companion.savedCameraState: DiscoverPresenter.CameraPosition?
    get() = lastCameraPosition
    set(value) { lastCameraPosition = value }

internal fun place.ui.PlaceViewModel.withSelection(selected: Boolean) = withSelected(selected)

fun com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper.getLastKnownUpcomingTripsTimestamp() =
    lastKnownUpcomingTripsTimestamp
