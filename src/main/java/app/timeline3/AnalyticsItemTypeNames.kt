package app.timeline3

import app.ixrelix.TimelineItemType

/*
 * The analytics item types the timeline's mappers name, for the cases app.ixrelix.TimelineItemType
 * keeps only under R8's placeholder names. The placeholders follow the alphabetical order of the
 * real cases, which are those of app.trip.timeline.TimelineItemType plus the two data classes
 * (Place = N, TransportSuggestion = X): A AddHotel, B Banner(Collection), C Branding,
 * D CarRentalDropOff (TripDetailsMapper), E CarRentalPickUp, F CarService, I HotelCheckIn,
 * J HotelCheckOut, K HotelStay, L Meeting, M Office, O PriteTro(Card), P PublicTransport,
 * Q PublicTransportSuggestion, R Search, S ShareACoffee, T ShareAMeal, U ShareARide,
 * V TopDestinationCityImage, W Train, Y TravelPolicy, Z Trip (TripTimelineMapper), A0 TripEnd.
 */
val TimelineItemType.Companion.TimelineItemTypeAddHotel: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantA
val TimelineItemType.Companion.TimelineItemTypeBannerCollection: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantB
val TimelineItemType.Companion.CarRentalPickUp: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantE
val TimelineItemType.Companion.HotelCheckIn: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantI
val TimelineItemType.Companion.HotelStay: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantK
val TimelineItemType.Companion.Office: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantM
val TimelineItemType.Companion.TimelineItemTypePriteTro: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantO
val TimelineItemType.Companion.HomeCitySearch: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantR
val TimelineItemType.Companion.ShareACoffee: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantS
val TimelineItemType.Companion.ShareMeal: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantT
val TimelineItemType.Companion.ShareRide: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantU
val TimelineItemType.Companion.TimelineItemTypeTravelPolicy: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantY
val TimelineItemType.Companion.PublicTransport: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantP
val TimelineItemType.Companion.Branding: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantC
val TimelineItemType.Companion.HotelCheckOut: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantJ
/** TripItemsBuilder's type for a slice category other than Place / Accommodation; the builder serves offices and places only, so Office. */
val TimelineItemType.Companion.Generic: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantM
val TimelineItemType.Companion.CarService: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantF
