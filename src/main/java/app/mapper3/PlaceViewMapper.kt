/*
 * Builds the PlaceViewModel for a home-screen section by combining four lookups. A category view
 * model comes from PlaceCategoryMapper. An icon, a label and a color come from PlaceCategoryUi. A
 * numbered Group2 is chosen by the when in this file. A null section produces no view model.
 */
package app.mapper3

import android.content.Context
import app.flight.model.HomeSection
import app.icons.PlaceCategoryUi
import com.emburse.allianz.travel.R
import mobileui.mapper.PlaceCategoryMapper
import place.ui.PlaceViewModel
import javax.inject.Inject

class PlaceViewMapper @Inject constructor(
    private val context: Context,
    private val categoryMapper: PlaceCategoryMapper
) {
    fun toPlaceViewModel(section: HomeSection?): PlaceViewModel? {
        if (section == null) return null
        val item3 = PlaceCategoryUi.getPlaceIcon(section)
        // Several sections share one group. For example, CarsSection and FooterSection both give
        // Group2(3, ...) with the R.string.PrireTro text. This when is used as a value with no
        // else, so it must list every HomeSection case. A new section must join one of these
        // groups before the code compiles.
        val item2 =
            when (section) {
                is HomeSection.CustomCategory,
                is HomeSection.TopDestination -> PlaceViewModel.Group2(0, context.getString(R.string.Corporate))
                // The two cases above are matched by type with is. These sections are matched by
                // equality.
                HomeSection.WeatherSection,
                HomeSection.RetrySection,
                HomeSection.ErrorSection,
                HomeSection.OfflineSection,
                HomeSection.PromoSection -> PlaceViewModel.Group2(1, context.getString(R.string.FoodAndDrink))
                // RewardsSection is the only case with key 1000, and it takes the Unknown label.
                HomeSection.RewardsSection -> PlaceViewModel.Group2(1000, context.getString(R.string.Unknown))
                //TravelInfo
                HomeSection.LoadingSection,
                HomeSection.ShimmerSection,
                HomeSection.EmptySection -> PlaceViewModel.Group2(2, context.getString(R.string.Travel))
                //Transport
                HomeSection.MapSection,
                HomeSection.CarsSection,
                HomeSection.TransfersSection,
                HomeSection.HotelsSection,
                HomeSection.SeasonalSection,
                HomeSection.FooterSection -> PlaceViewModel.Group2(3, context.getString(R.string.PrireTro))
                HomeSection.TripsSection,
                HomeSection.HeaderSection,
                HomeSection.ReviewsSection,
                HomeSection.PopularSection -> PlaceViewModel.Group2(4, context.getString(R.string.Shops))
                HomeSection.FiltersSection,
                HomeSection.RecentSection,
                HomeSection.SearchSection,
                HomeSection.FlightsSection,
                HomeSection.SpacerSection,
                HomeSection.DividerSection -> PlaceViewModel.Group2(5, context.getString(R.string.Lifestyle))
                //SafetyAndSecurity
                HomeSection.BannerSection,
                HomeSection.FeaturedSection -> PlaceViewModel.Group2(6, context.getString(R.string.SafetyAndSecurity))
            }

        val item1 = categoryMapper.toViewModel(section)
        val item4 = PlaceCategoryUi.getPlaceLabel(context, section)
        val item5 = PlaceCategoryUi.getPlaceColor(context, section)

        // item3 supplies both icon fields, its id and its URL. The final argument is always false
        // for views built here.
        return PlaceViewModel(item1, item2, item3.iconId, item3.iconUrl, item4, item5, false)
    }
}
