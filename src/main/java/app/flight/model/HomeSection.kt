/*
 * Enumerates the kinds of rows a home screen list can show as a sealed hierarchy, so a when over
 * HomeSection can be exhaustive. Most kinds are stateless singleton objects; only CustomCategory
 * and TopDestination carry data.
 */
package app.flight.model

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

sealed class HomeSection {
    object LoadingSection : HomeSection()
    object EmptySection : HomeSection()
    object ErrorSection : HomeSection()
    object RetrySection : HomeSection()
    object HeaderSection : HomeSection()
    /**
     * As a data class, two categories with the same id, sort order, name, image URL and color
     * compare equal; color and image URL stay unparsed strings.
     */
    data class CustomCategory(
        val id: String,
        val sortOrder: Int,
        val name: String,
        val imageUrl: String,
        val color: String
    ) : HomeSection()

    object DividerSection : HomeSection()
    object FooterSection : HomeSection()
    object SpacerSection : HomeSection()
    object BannerSection : HomeSection()
    object ShimmerSection : HomeSection()
    object OfflineSection : HomeSection()
    object PromoSection : HomeSection()
    object SearchSection : HomeSection()
    object FiltersSection : HomeSection()
    object RecentSection : HomeSection()
    object PopularSection : HomeSection()
    object FeaturedSection : HomeSection()
    object SeasonalSection : HomeSection()
    object WeatherSection : HomeSection()
    object ReviewsSection : HomeSection()
    object MapSection : HomeSection()
    object TripsSection : HomeSection()
    object HotelsSection : HomeSection()
    /**
     * locationType is nullable, so a destination row may carry no type.
     */
    data class TopDestination(val locationType: QuadeLinEnterpriseModel.Type?) :
        HomeSection()

    object FlightsSection : HomeSection()
    object CarsSection : HomeSection()
    object TransfersSection : HomeSection()
    object RewardsSection : HomeSection()
}
