package app.mapper

import app.flight.model.HomeSection
import app.place2.PlaceCategory
import javax.inject.Inject

/**
 * Stateless. Both directions live in the companion object.
 */
class TravelModeMapper @Inject constructor() {
    companion object {
        /**
         * The when has no else branch, so adding a HomeSection subtype fails compilation until it
         * is mapped here. Every simple section maps to the PlaceCategory of the same name.
         */
        fun toApplication(presentationModel: HomeSection): PlaceCategory {
            return when (presentationModel) {
                HomeSection.TripsSection -> PlaceCategory.Trips
                HomeSection.RetrySection -> PlaceCategory.Retry
                HomeSection.ErrorSection -> PlaceCategory.Error
                HomeSection.OfflineSection -> PlaceCategory.Offline
                HomeSection.PromoSection -> PlaceCategory.Promo
                HomeSection.LoadingSection -> PlaceCategory.Loading
                HomeSection.ShimmerSection -> PlaceCategory.Shimmer
                HomeSection.EmptySection -> PlaceCategory.Empty
                HomeSection.SeasonalSection -> PlaceCategory.Seasonal
                HomeSection.MapSection -> PlaceCategory.Map
                HomeSection.CarsSection -> PlaceCategory.Cars
                HomeSection.TransfersSection -> PlaceCategory.Transfers
                HomeSection.HotelsSection -> PlaceCategory.Hotels
                HomeSection.FooterSection -> PlaceCategory.Footer
                HomeSection.WeatherSection -> PlaceCategory.Weather
                HomeSection.HeaderSection -> PlaceCategory.Header
                HomeSection.ReviewsSection -> PlaceCategory.Reviews
                HomeSection.PopularSection -> PlaceCategory.Popular
                HomeSection.FiltersSection -> PlaceCategory.Filters
                HomeSection.RecentSection -> PlaceCategory.Recent
                HomeSection.SearchSection -> PlaceCategory.Search
                HomeSection.FlightsSection -> PlaceCategory.Flights
                HomeSection.SpacerSection -> PlaceCategory.Spacer
                HomeSection.DividerSection -> PlaceCategory.Divider
                HomeSection.BannerSection -> PlaceCategory.Banner
                HomeSection.FeaturedSection -> PlaceCategory.Featured
                is HomeSection.TopDestination -> {
                    PlaceCategory.TopDestination(presentationModel.locationType)
                }
                is HomeSection.CustomCategory -> {
                    // The arguments are positional in the order id, sortOrder, name, imageUrl,
                    // color. Each constructor must keep this order, or values of the same type
                    // would be swapped silently.
                    PlaceCategory.CustomCategory(
                        presentationModel.id,
                        presentationModel.sortOrder,
                        presentationModel.name,
                        presentationModel.imageUrl,
                        presentationModel.color
                    )
                }
                // It maps one-to-one like the other objects and is only written as a block.
                HomeSection.RewardsSection -> {
                    PlaceCategory.Rewards
                }
            }
        }

        /**
         * This is the exact inverse of toApplication. A section converted there and back comes out
         * with equal values, so both functions must be changed together.
         */
        fun toPresentation(applicationModel: PlaceCategory): HomeSection {
            return when (applicationModel) {
                PlaceCategory.Weather -> HomeSection.WeatherSection
                PlaceCategory.Retry -> HomeSection.RetrySection
                PlaceCategory.Error -> HomeSection.ErrorSection
                PlaceCategory.Offline -> HomeSection.OfflineSection
                PlaceCategory.Promo -> HomeSection.PromoSection
                PlaceCategory.Loading -> HomeSection.LoadingSection
                PlaceCategory.Shimmer -> HomeSection.ShimmerSection
                PlaceCategory.Empty -> HomeSection.EmptySection
                PlaceCategory.Seasonal -> HomeSection.SeasonalSection
                PlaceCategory.Map -> HomeSection.MapSection
                PlaceCategory.Cars -> HomeSection.CarsSection
                PlaceCategory.Transfers -> HomeSection.TransfersSection
                PlaceCategory.Hotels -> HomeSection.HotelsSection
                PlaceCategory.Footer -> HomeSection.FooterSection
                PlaceCategory.Trips -> HomeSection.TripsSection
                PlaceCategory.Header -> HomeSection.HeaderSection
                PlaceCategory.Reviews -> HomeSection.ReviewsSection
                PlaceCategory.Popular -> HomeSection.PopularSection
                PlaceCategory.Filters -> HomeSection.FiltersSection
                PlaceCategory.Recent -> HomeSection.RecentSection
                PlaceCategory.Search -> HomeSection.SearchSection
                PlaceCategory.Flights -> HomeSection.FlightsSection
                PlaceCategory.Spacer -> HomeSection.SpacerSection
                PlaceCategory.Divider -> HomeSection.DividerSection
                PlaceCategory.Banner -> HomeSection.BannerSection
                PlaceCategory.Featured -> HomeSection.FeaturedSection
                is PlaceCategory.TopDestination -> {
                    HomeSection.TopDestination(applicationModel.location)
                }
                is PlaceCategory.CustomCategory -> {
                    // The same positional order as in toApplication must hold here: id, sortOrder,
                    // name, imageUrl, color.
                    HomeSection.CustomCategory(
                        applicationModel.id,
                        applicationModel.sortOrder,
                        applicationModel.name,
                        applicationModel.imageUrl,
                        applicationModel.color,
                    )
                }
                PlaceCategory.Rewards -> {
                    HomeSection.RewardsSection
                }
            }
        }
    }
}
