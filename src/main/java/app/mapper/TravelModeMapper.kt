/*
 * Converts between HomeSection presentation values and PlaceCategory application values in both
 * directions, through two when expressions with no else branch. Each fixed object case is paired
 * with exactly one case of the other type, and the two tables are inverses, so a fixed case mapped
 * there and back returns itself; RewardsSection and Unknown form one such pair. TopDestination and
 * CustomCategory carry data and are rebuilt from their fields. Callers use the companion functions
 * directly or the injected instance that forwards to them.
 */
package app.mapper

import app.flight.model.HomeSection
import app.place2.PlaceCategory
import javax.inject.Inject

class TravelModeMapper @Inject constructor() {
    companion object {
        /**
         * Example: SearchSection gives Museum, and toPresentation turns Museum back into
         * SearchSection.
         */
        fun toApplication(presentationModel: HomeSection): PlaceCategory {
            // With no else branch, a new HomeSection subtype stops compilation here until it is
            // mapped. Its partner must also be added to toPresentation, or the round trip breaks.
            return when (presentationModel) {
                HomeSection.TripsSection -> PlaceCategory.Supermarket
                HomeSection.RetrySection -> PlaceCategory.Cafe
                HomeSection.ErrorSection -> PlaceCategory.Bar
                HomeSection.OfflineSection -> PlaceCategory.MealDelivery
                HomeSection.PromoSection -> PlaceCategory.MealTakeaway
                HomeSection.LoadingSection -> PlaceCategory.Airport
                HomeSection.ShimmerSection -> PlaceCategory.Lodging
                HomeSection.EmptySection -> PlaceCategory.Atm
                HomeSection.SeasonalSection -> PlaceCategory.RentACar
                HomeSection.MapSection -> PlaceCategory.SubwayStation
                HomeSection.CarsSection -> PlaceCategory.TrainStation
                HomeSection.TransfersSection -> PlaceCategory.TransitStation
                HomeSection.HotelsSection -> PlaceCategory.TaxiStand
                HomeSection.FooterSection -> PlaceCategory.GasStation
                HomeSection.WeatherSection -> PlaceCategory.Restaurant
                HomeSection.HeaderSection -> PlaceCategory.ConvenienceStore
                HomeSection.ReviewsSection -> PlaceCategory.ShoppingMall
                HomeSection.PopularSection -> PlaceCategory.Pharmacy
                HomeSection.FiltersSection -> PlaceCategory.NightClub
                HomeSection.RecentSection -> PlaceCategory.Park
                HomeSection.SearchSection -> PlaceCategory.Museum
                HomeSection.FlightsSection -> PlaceCategory.TouristAttraction
                HomeSection.SpacerSection -> PlaceCategory.Gym
                HomeSection.DividerSection -> PlaceCategory.Embassy
                HomeSection.BannerSection -> PlaceCategory.Hospital
                HomeSection.FeaturedSection -> PlaceCategory.Police
                is HomeSection.TopDestination -> {
                    // locationType is passed as the single constructor argument; toPresentation
                    // reads the value back from the location property.
                    PlaceCategory.TopDestination(presentationModel.locationType)
                }
                is HomeSection.CustomCategory -> {
                    // Arguments bind by the constructor's parameter order: id, sortOrder, name,
                    // imageUrl, color. Reordering parameters of the same type there would still
                    // compile but would swap values.
                    PlaceCategory.CustomCategory(
                        presentationModel.id,
                        presentationModel.sortOrder,
                        presentationModel.name,
                        presentationModel.imageUrl,
                        presentationModel.color
                    )
                }
                // RewardsSection is the only presentation case that becomes Unknown, and
                // toPresentation maps Unknown back to it.
                HomeSection.RewardsSection -> {
                    PlaceCategory.Unknown
                }
            }
        }

        /**
         * Inverse of toApplication. The branches are listed in a different order, which does not
         * matter because each object branch matches only itself. Example: Restaurant gives
         * WeatherSection, which toApplication maps back to Restaurant.
         */
        fun toPresentation(applicationModel: PlaceCategory): HomeSection {
            // Like toApplication, this when must stay exhaustive, so a new PlaceCategory subtype
            // also needs a branch here and a matching one there.
            return when (applicationModel) {
                PlaceCategory.Restaurant -> HomeSection.WeatherSection
                PlaceCategory.Cafe -> HomeSection.RetrySection
                PlaceCategory.Bar -> HomeSection.ErrorSection
                PlaceCategory.MealDelivery -> HomeSection.OfflineSection
                PlaceCategory.MealTakeaway -> HomeSection.PromoSection
                PlaceCategory.Airport -> HomeSection.LoadingSection
                PlaceCategory.Lodging -> HomeSection.ShimmerSection
                PlaceCategory.Atm -> HomeSection.EmptySection
                PlaceCategory.RentACar -> HomeSection.SeasonalSection
                PlaceCategory.SubwayStation -> HomeSection.MapSection
                PlaceCategory.TrainStation -> HomeSection.CarsSection
                PlaceCategory.TransitStation -> HomeSection.TransfersSection
                PlaceCategory.TaxiStand -> HomeSection.HotelsSection
                PlaceCategory.GasStation -> HomeSection.FooterSection
                PlaceCategory.Supermarket -> HomeSection.TripsSection
                PlaceCategory.ConvenienceStore -> HomeSection.HeaderSection
                PlaceCategory.ShoppingMall -> HomeSection.ReviewsSection
                PlaceCategory.Pharmacy -> HomeSection.PopularSection
                PlaceCategory.NightClub -> HomeSection.FiltersSection
                PlaceCategory.Park -> HomeSection.RecentSection
                PlaceCategory.Museum -> HomeSection.SearchSection
                PlaceCategory.TouristAttraction -> HomeSection.FlightsSection
                PlaceCategory.Gym -> HomeSection.SpacerSection
                PlaceCategory.Embassy -> HomeSection.DividerSection
                PlaceCategory.Hospital -> HomeSection.BannerSection
                PlaceCategory.Police -> HomeSection.FeaturedSection
                is PlaceCategory.TopDestination -> {
                    // The location property goes back as the HomeSection's single argument;
                    // toApplication reads it from locationType.
                    HomeSection.TopDestination(applicationModel.location)
                }
                is PlaceCategory.CustomCategory -> {
                    // Uses the same positional order as toApplication, id first and color last, so
                    // a change to either constructor's order must be mirrored in both functions.
                    HomeSection.CustomCategory(
                        applicationModel.id,
                        applicationModel.sortOrder,
                        applicationModel.name,
                        applicationModel.imageUrl,
                        applicationModel.color,
                    )
                }
                // Unknown is the only application case that yields RewardsSection.
                PlaceCategory.Unknown -> {
                    HomeSection.RewardsSection
                }
            }
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toApplication(presentationModel: HomeSection): PlaceCategory = Companion.toApplication(presentationModel)
    fun toPresentation(applicationModel: PlaceCategory): HomeSection = Companion.toPresentation(applicationModel)
}
