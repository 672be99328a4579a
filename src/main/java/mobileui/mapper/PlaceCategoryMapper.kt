/*
 * Translates between the UI's place categories and the presentation layer's home-screen sections.
 * Each of the 27 fixed categories, Unknown included, pairs with exactly one section object. The
 * two data-carrying types, TopDestination and CustomCategory, map to their namesakes and bring
 * their values along. toViewModel is the exact inverse of toPresentationModel, so a fixed category
 * converted one way and back returns as the same object. Both functions live in the companion, and
 * the injectable instance methods forward to them.
 */
package mobileui.mapper

import app.flight.model.HomeSection
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import javax.inject.Inject

class PlaceCategoryMapper @Inject constructor() {
    companion object {
        /**
         * The pairing is a fixed table: for example, Cafe becomes RetrySection, and toViewModel
         * turns RetrySection back into Cafe. The when is the return value and has no else branch,
         * so the compiler demands a branch for every subtype. A new category therefore fails to
         * build until it is listed here and in toViewModel.
         */
        fun toPresentationModel(viewModel: PlaceViewCategory): HomeSection {
            return when (viewModel) {
                PlaceViewCategory.Airport -> HomeSection.LoadingSection
                PlaceViewCategory.Atm -> HomeSection.EmptySection
                PlaceViewCategory.Bar -> HomeSection.ErrorSection
                PlaceViewCategory.Cafe -> HomeSection.RetrySection
                PlaceViewCategory.ConvenienceStore -> HomeSection.HeaderSection
                PlaceViewCategory.Embassy -> HomeSection.DividerSection
                PlaceViewCategory.Gym -> HomeSection.SpacerSection
                PlaceViewCategory.Hospital -> HomeSection.BannerSection
                PlaceViewCategory.Lodging -> HomeSection.ShimmerSection
                PlaceViewCategory.TouristAttraction -> HomeSection.FlightsSection
                PlaceViewCategory.MealDelivery -> HomeSection.OfflineSection
                PlaceViewCategory.MealTakeaway -> HomeSection.PromoSection
                PlaceViewCategory.Museum -> HomeSection.SearchSection
                PlaceViewCategory.NightClub -> HomeSection.FiltersSection
                PlaceViewCategory.Park -> HomeSection.RecentSection
                PlaceViewCategory.Pharmacy -> HomeSection.PopularSection
                PlaceViewCategory.Police -> HomeSection.FeaturedSection
                PlaceViewCategory.RentACar -> HomeSection.SeasonalSection
                PlaceViewCategory.Restaurant -> HomeSection.WeatherSection
                PlaceViewCategory.ShoppingMall -> HomeSection.ReviewsSection
                PlaceViewCategory.SubwayStation -> HomeSection.MapSection
                PlaceViewCategory.Supermarket -> HomeSection.TripsSection
                PlaceViewCategory.TaxiStand -> HomeSection.HotelsSection
                PlaceViewCategory.TrainStation -> HomeSection.CarsSection
                PlaceViewCategory.TransitStation -> HomeSection.TransfersSection
                PlaceViewCategory.GasStation -> HomeSection.FooterSection
                is PlaceViewCategory.TopDestination -> HomeSection.TopDestination(viewModel.locationType)
                is PlaceViewCategory.CustomCategory -> HomeSection.CustomCategory(
                    viewModel.categoryId,
                    viewModel.sortOrder,
                    viewModel.displayName,
                    viewModel.imageUrl,
                    viewModel.color
                )
                // Unknown is an ordinary table entry, not a fallback. It is the only category that
                // produces RewardsSection.
                PlaceViewCategory.Unknown -> HomeSection.RewardsSection
            }
        }

        /**
         * Lists the same pairs in a different order, which has no effect because each branch
         * matches exactly one value. The CustomCategory values pass by position in the same
         * sequence both ways, id to categoryId and name to displayName. Reordering constructor
         * parameters in either model could therefore misplace values of matching types without any
         * compile error.
         */
        fun toViewModel(presentationModel: HomeSection): PlaceViewCategory {
            return when (presentationModel) {
                HomeSection.LoadingSection -> PlaceViewCategory.Airport
                HomeSection.EmptySection -> PlaceViewCategory.Atm
                HomeSection.SpacerSection -> PlaceViewCategory.Gym
                HomeSection.RetrySection -> PlaceViewCategory.Cafe
                HomeSection.ErrorSection -> PlaceViewCategory.Bar
                HomeSection.OfflineSection -> PlaceViewCategory.MealDelivery
                HomeSection.SeasonalSection -> PlaceViewCategory.RentACar
                HomeSection.BannerSection -> PlaceViewCategory.Hospital
                HomeSection.PromoSection -> PlaceViewCategory.MealTakeaway
                HomeSection.FiltersSection -> PlaceViewCategory.NightClub
                HomeSection.DividerSection -> PlaceViewCategory.Embassy
                HomeSection.ShimmerSection -> PlaceViewCategory.Lodging
                HomeSection.HeaderSection -> PlaceViewCategory.ConvenienceStore
                HomeSection.WeatherSection -> PlaceViewCategory.Restaurant
                HomeSection.FeaturedSection -> PlaceViewCategory.Police
                HomeSection.RecentSection -> PlaceViewCategory.Park
                HomeSection.ReviewsSection -> PlaceViewCategory.ShoppingMall
                HomeSection.PopularSection -> PlaceViewCategory.Pharmacy
                HomeSection.FooterSection -> PlaceViewCategory.GasStation
                HomeSection.TripsSection -> PlaceViewCategory.Supermarket
                HomeSection.CarsSection -> PlaceViewCategory.TrainStation
                HomeSection.FlightsSection -> PlaceViewCategory.TouristAttraction
                HomeSection.TransfersSection -> PlaceViewCategory.TransitStation
                HomeSection.HotelsSection -> PlaceViewCategory.TaxiStand
                HomeSection.MapSection -> PlaceViewCategory.SubwayStation
                HomeSection.SearchSection -> PlaceViewCategory.Museum
                // Mapping RewardsSection back to Unknown closes the round trip for the last fixed
                // entry.
                HomeSection.RewardsSection -> PlaceViewCategory.Unknown
                is HomeSection.TopDestination -> PlaceViewCategory.TopDestination(presentationModel.locationType)
                is HomeSection.CustomCategory -> PlaceViewCategory.CustomCategory(
                    presentationModel.id,
                    presentationModel.sortOrder,
                    presentationModel.name,
                    presentationModel.imageUrl,
                    presentationModel.color
                )
            }
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toPresentationModel(viewModel: PlaceViewCategory): HomeSection = Companion.toPresentationModel(viewModel)
    fun toViewModel(presentationModel: HomeSection): PlaceViewCategory = Companion.toViewModel(presentationModel)
}
