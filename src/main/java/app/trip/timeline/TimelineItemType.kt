/*
 * Lists every kind of timeline entry as a sealed hierarchy of singleton objects plus one Place
 * variant that carries a HomeSection category. getDisplayName turns a type into a text label, and
 * TimelineItem's UidHelper appends that label to each item's uid. This makes the labels part of
 * each item's identity. Place is the only variant whose label depends on data, through a second
 * mapping from its category.
 */
package app.trip.timeline

import app.flight.model.HomeSection
import app.flight.model.HomeSection.*

sealed class TimelineItemType {
    object AddHotel : TimelineItemType()
    object Banner : TimelineItemType()
    object Branding : TimelineItemType()
    object CarRentalDropOff : TimelineItemType()
    object CarRentalPickUp : TimelineItemType()
    object CarService : TimelineItemType()
    object Flight : TimelineItemType()
    object HotelCheckIn : TimelineItemType()
    object HotelCheckOut : TimelineItemType()
    object HotelStay : TimelineItemType()
    object Meeting : TimelineItemType()
    object Office : TimelineItemType()
    // Place is a data class, so two Place values with equal categories are equal. The other cases
    // are single instances, and the when branches below match them by equality.
    data class Place(val category: HomeSection) : TimelineItemType()
    object PublicTransport : TimelineItemType()
    object PublicTransportSuggestion : TimelineItemType()
    object Search : TimelineItemType()
    object ShareARide : TimelineItemType()
    object ShareACoffee : TimelineItemType()
    object ShareAMeal : TimelineItemType()
    object TopDestinationCityImage : TimelineItemType()
    object Train : TimelineItemType()
    object TravelPolicy : TimelineItemType()
    object Trip : TimelineItemType()
    object TripEnd : TimelineItemType()
    object PriteTroCard : TimelineItemType()

    // The outer when is an expression with no else, so a new subclass will not compile until it
    // has a branch. Every label except Place's spells its object name, and changing a label
    // changes every uid built from it.
    fun getDisplayName() = when (this) {
        Branding -> "Branding"
        AddHotel -> "AddHotel"
        Banner -> "Banner"
        Flight -> "Flight"
        HotelCheckIn -> "HotelCheckIn"
        HotelCheckOut -> "HotelCheckOut"
        HotelStay -> "HotelStay"
        Meeting -> "Meeting"
        TopDestinationCityImage -> "TopDestinationCityImage"
        is Place -> {
            // A smart cast to Place makes category readable here. This when also has no else, so
            // it must cover every HomeSection case. Most cases map to a fixed label, so
            // Place(WeatherSection) gives "Restaurant".
            when (category) {
                HeaderSection -> "ConvenienceStore"
                SearchSection -> "Museum"
                DividerSection -> "Embassy"
                BannerSection -> "Hospital"
                WeatherSection -> "Restaurant"
                TripsSection -> "Supermarket"
                FiltersSection -> "NightClub"
                RecentSection -> "Park"
                FlightsSection -> "TouristAttraction"
                RetrySection -> "Cafe"
                ErrorSection -> "Bar"
                OfflineSection -> "MealDelivery"
                PromoSection -> "MealTakeaway"
                LoadingSection -> "Airport"
                ShimmerSection -> "Lodging"
                EmptySection -> "Atm"
                SeasonalSection -> "RentACar"
                MapSection -> "SubwayStation"
                CarsSection -> "TrainStation"
                TransfersSection -> "TransitStation"
                PopularSection -> "Pharmacy"
                ReviewsSection -> "ShoppingMall"
                FooterSection -> "GasStation"
                HotelsSection -> "TaxiStand"
                FeaturedSection -> "Police"
                SpacerSection -> "Gym"
                is TopDestination -> "TopDestinations"
                is CustomCategory -> category.name
                RewardsSection -> "Unknown"
            }
        }
        Office -> "Office"
        Train -> "Train"
        CarRentalPickUp -> "CarRentalPickUp"
        CarRentalDropOff -> "CarRentalDropOff"
        PublicTransport -> "PublicTransport"
        PublicTransportSuggestion -> "PublicTransportSuggestion"
        ShareARide -> "ShareARide"
        ShareACoffee -> "ShareACoffee"
        ShareAMeal -> "ShareAMeal"
        TravelPolicy -> "TravelPolicy"
        Trip -> "Trip"
        TripEnd -> "TripEnd"
        CarService -> "CarService"
        Search -> "Search"
        PriteTroCard -> "PriteTroCard"
    }
}
