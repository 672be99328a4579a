/*
 * Maps each HomeSection to the colour, icon and label shown for it as a place category, and builds
 * a map marker drawable for top destinations. The three mapping methods are parallel
 * when-expressions over the same cases: fixed sections resolve to app resources, TopDestination
 * branches again on its nullable location type, and CustomCategory supplies its own colour string,
 * image URL and name. None of these when-expressions has an else branch, so adding a HomeSection
 * case or a location type fails compilation until every method handles it.
 */
package app.icons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.flight.model.HomeSection
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

/**
 * The suppression covers the direct context.getDrawable calls in createMarkerDrawable, which do
 * not use a compat loader.
 */
@SuppressLint("UseCompatLoadingForDrawables")
object PlaceCategoryUi {

    /**
     * Returns a resolved ARGB colour, not a resource id. Many sections share a colour:
     * WeatherSection, PromoSection and RewardsSection all resolve to PoiFoodAndDrink, and
     * LoadingSection, ShimmerSection and EmptySection resolve to PoiTravel.
     */
    @ColorInt
    fun getPlaceColor(context: Context, category: HomeSection): Int {
        // For CustomCategory, Color.parseColor accepts strings such as "#FF5722" or "#80FF5722"; a
        // malformed colour string makes it throw IllegalArgumentException, which this method does
        // not catch.
        return when (category) {
            HomeSection.WeatherSection, HomeSection.RetrySection, HomeSection.ErrorSection,
            HomeSection.OfflineSection, HomeSection.PromoSection -> context.getColor(R.color.PoiFoodAndDrink)

            HomeSection.LoadingSection, HomeSection.ShimmerSection, HomeSection.EmptySection ->
                context.getColor(R.color.PoiTravel)

            HomeSection.SeasonalSection, HomeSection.MapSection, HomeSection.CarsSection,
            HomeSection.TransfersSection, HomeSection.HotelsSection, HomeSection.FooterSection ->
                context.getColor(R.color.PoiPrireTro)

            HomeSection.TripsSection, HomeSection.HeaderSection, HomeSection.ReviewsSection,
            HomeSection.PopularSection -> context.getColor(R.color.PoiShopping)

            HomeSection.FiltersSection, HomeSection.RecentSection, HomeSection.SearchSection,
            HomeSection.FlightsSection, HomeSection.SpacerSection, HomeSection.DividerSection ->
                context.getColor(R.color.PoiLifestyle)

            HomeSection.BannerSection, HomeSection.FeaturedSection ->
                context.getColor(R.color.PoiRiskAndSafety)

            HomeSection.RewardsSection -> context.getColor(R.color.PoiFoodAndDrink)

            is HomeSection.TopDestination -> when (category.locationType) {
                // A top destination with no location type uses the general TopDestinationsColor;
                // typed ones reuse the POI palette, except Office and Hotel, which have dedicated
                // colours.
                null -> context.getColor(R.color.TopDestinationsColor)
                QuadeLinEnterpriseModel.Type.Office -> context.getColor(R.color.OfficeColor)
                QuadeLinEnterpriseModel.Type.Hotel -> context.getColor(R.color.HotelColor)
                QuadeLinEnterpriseModel.Type.Restaurant -> context.getColor(R.color.PoiFoodAndDrink)
                QuadeLinEnterpriseModel.Type.ShoppingMall -> context.getColor(R.color.PoiShopping)
                // Gym and TouristAttraction share the lifestyle colour here, but getPlaceIcon and
                // getPlaceLabel still tell them apart.
                QuadeLinEnterpriseModel.Type.Gym, QuadeLinEnterpriseModel.Type.TouristAttraction -> context.getColor(R.color.PoiLifestyle)
            }
            is HomeSection.CustomCategory -> Color.parseColor(category.color)
        }
    }

    /**
     * Every fixed section and every typed top destination yields a drawable id with a null URL,
     * and CustomCategory yields a URL with a null id. A caller therefore has to handle both
     * shapes, for example by loading iconUrl remotely when iconId is null.
     */
    fun getPlaceIcon(category: HomeSection): PlaceIconModel {
        return when (category) {
            // Some drawables are reused: ic_poi_restaurant also serves a Restaurant top
            // destination, and ic_poi_shopping_mall, ic_poi_gym and ic_poi_tourist_attraction
            // likewise each appear twice.
            HomeSection.WeatherSection -> PlaceIconModel(R.drawable.ic_poi_restaurant, null)
            HomeSection.RetrySection -> PlaceIconModel(R.drawable.ic_poi_cafe, null)
            HomeSection.ErrorSection -> PlaceIconModel(R.drawable.ic_poi_bar, null)
            HomeSection.OfflineSection -> PlaceIconModel(R.drawable.ic_poi_meal_delivery, null)
            HomeSection.PromoSection -> PlaceIconModel(R.drawable.ic_poi_meal_takeaway, null)
            HomeSection.LoadingSection -> PlaceIconModel(R.drawable.ic_poi_airport, null)
            HomeSection.ShimmerSection -> PlaceIconModel(R.drawable.ic_poi_lodging, null)
            HomeSection.EmptySection -> PlaceIconModel(R.drawable.ic_poi_atm, null)
            HomeSection.SeasonalSection -> PlaceIconModel(R.drawable.ic_poi_rental_car, null)
            HomeSection.MapSection -> PlaceIconModel(R.drawable.ic_poi_subway_station, null)
            HomeSection.CarsSection -> PlaceIconModel(R.drawable.ic_poi_train_station, null)
            HomeSection.TransfersSection ->  PlaceIconModel(R.drawable.ic_poi_transit_station, null)
            HomeSection.HotelsSection -> PlaceIconModel(R.drawable.ic_poi_taxi_stand, null)
            HomeSection.FooterSection -> PlaceIconModel(R.drawable.ic_poi_gas_station, null)
            HomeSection.TripsSection -> PlaceIconModel(R.drawable.ic_poi_supermarket, null)
            HomeSection.HeaderSection -> PlaceIconModel(R.drawable.ic_poi_convenience_store, null)
            HomeSection.ReviewsSection ->  PlaceIconModel(R.drawable.ic_poi_shopping_mall, null)
            HomeSection.PopularSection -> PlaceIconModel(R.drawable.ic_poi_pharmacy, null)
            HomeSection.FiltersSection -> PlaceIconModel(R.drawable.ic_poi_night_club, null)
            HomeSection.RecentSection -> PlaceIconModel(R.drawable.ic_poi_park, null)
            HomeSection.SearchSection -> PlaceIconModel(R.drawable.ic_poi_museum, null)
            HomeSection.FlightsSection -> PlaceIconModel(R.drawable.ic_poi_tourist_attraction, null)
            HomeSection.SpacerSection -> PlaceIconModel(R.drawable.ic_poi_gym, null)
            HomeSection.DividerSection -> PlaceIconModel(R.drawable.ic_poi_embassy, null)
            HomeSection.BannerSection -> PlaceIconModel(R.drawable.ic_poi_hospital, null)
            HomeSection.FeaturedSection -> PlaceIconModel(R.drawable.ic_poi_police, null)
            HomeSection.RewardsSection -> PlaceIconModel(R.drawable.ic_poi_recommended, null)
            is HomeSection.TopDestination -> when (category.locationType) {
                // An untyped top destination gets the generic ic_top_destinations icon, matching
                // the TopDestinationsColor and TDMenuTitle label chosen for the same case.
                null -> PlaceIconModel(R.drawable.ic_top_destinations, null)
                QuadeLinEnterpriseModel.Type.Office -> PlaceIconModel(R.drawable.ic_poi_office, null)
                QuadeLinEnterpriseModel.Type.Hotel -> PlaceIconModel(R.drawable.ic_poi_hotel, null)
                QuadeLinEnterpriseModel.Type.Restaurant -> PlaceIconModel(R.drawable.ic_poi_restaurant, null)
                QuadeLinEnterpriseModel.Type.ShoppingMall -> PlaceIconModel(R.drawable.ic_poi_shopping_mall, null)
                QuadeLinEnterpriseModel.Type.Gym -> PlaceIconModel(R.drawable.ic_poi_gym, null)
                QuadeLinEnterpriseModel.Type.TouristAttraction -> PlaceIconModel(R.drawable.ic_poi_tourist_attraction, null)
            }

            is HomeSection.CustomCategory -> PlaceIconModel(null, category.imageUrl)
        }
    }

    /**
     * Built-in cases return localized text from string resources, while a CustomCategory's name is
     * returned as is, untranslated.
     */
    fun getPlaceLabel(context: Context, category: HomeSection): String {
        return when (category) {
            HomeSection.WeatherSection -> context.getString(R.string.Restaurant)
            HomeSection.RetrySection -> context.getString(R.string.Cafe)
            HomeSection.ErrorSection -> context.getString(R.string.Bar)
            HomeSection.OfflineSection -> context.getString(R.string.MealDelivery)
            HomeSection.PromoSection -> context.getString(R.string.MealTakeaway)
            HomeSection.LoadingSection -> context.getString(R.string.Airport)
            HomeSection.ShimmerSection -> context.getString(R.string.Lodging)
            HomeSection.EmptySection -> context.getString(R.string.ATM)
            HomeSection.SeasonalSection -> context.getString(R.string.RentACar)
            HomeSection.MapSection -> context.getString(R.string.SubwayStation)
            HomeSection.CarsSection -> context.getString(R.string.TrainStation)
            HomeSection.TransfersSection -> context.getString(R.string.TransitStation)
            HomeSection.HotelsSection -> context.getString(R.string.TaxiStand)
            HomeSection.FooterSection -> context.getString(R.string.GasStation)
            HomeSection.TripsSection -> context.getString(R.string.Supermarket)
            HomeSection.HeaderSection -> context.getString(R.string.ConvenienceStore)
            HomeSection.ReviewsSection -> context.getString(R.string.ShoppingMall)
            HomeSection.PopularSection -> context.getString(R.string.Pharmacy)
            HomeSection.FiltersSection -> context.getString(R.string.NightClub)
            HomeSection.RecentSection -> context.getString(R.string.Park)
            HomeSection.SearchSection -> context.getString(R.string.Museum)
            HomeSection.FlightsSection -> context.getString(R.string.TouristAttraction)
            HomeSection.SpacerSection -> context.getString(R.string.Gym)
            HomeSection.DividerSection -> context.getString(R.string.Embassy)
            HomeSection.BannerSection -> context.getString(R.string.Hospital)
            HomeSection.FeaturedSection -> context.getString(R.string.Police)
            // RewardsSection is the only fixed section labelled with the generic Unknown string.
            HomeSection.RewardsSection -> context.getString(R.string.Unknown)
            is HomeSection.TopDestination -> when (category.locationType) {
                // Untyped top destinations are labelled with the menu title string rather than
                // with a place type.
                null -> context.getString(R.string.TDMenuTitle)
                QuadeLinEnterpriseModel.Type.Office -> context.getString(R.string.Office)
                QuadeLinEnterpriseModel.Type.Hotel -> context.getString(R.string.Hotel)
                QuadeLinEnterpriseModel.Type.Restaurant -> context.getString(R.string.Restaurant)
                QuadeLinEnterpriseModel.Type.ShoppingMall -> context.getString(R.string.ShoppingMall)
                QuadeLinEnterpriseModel.Type.Gym -> context.getString(R.string.Gym)
                QuadeLinEnterpriseModel.Type.TouristAttraction -> context.getString(R.string.TouristAttraction)
            }
            is HomeSection.CustomCategory -> category.name
        }
    }

    /**
     * Returns a LayerDrawable for TopDestination, the Alrevia drawable only for WeatherSection when
     * isAlrevia is true, and null for everything else. TopDestination is checked first, so isAlrevia
     * has no effect on it.
     */
    fun createMarkerDrawable(context: Context, category: HomeSection, iconPadding: Int, isAlrevia: Boolean) =
        if (category is HomeSection.TopDestination) {
            // Layer 0 is the circle background and layer 1 is the marker glyph; this order matters
            // because setLayerInset below addresses the glyph by index 1.
            arrayOf(
                context.getDrawable(R.drawable.shape_circle),
                context.getDrawable(R.drawable.tdmarker)?.apply {
                    // SRC_IN keeps the glyph's shape and alpha but replaces its colour with
                    // PoiRecommended, whatever colours the vector itself defines.
                    colorFilter = PorterDuffColorFilter(
                        context.getColor(R.color.PoiRecommended),
                        PorterDuff.Mode.SRC_IN
                    )
                }).let {
                LayerDrawable(it).apply {
                    // Insets are in pixels on each side: with 48 px bounds and an iconPadding of
                    // 8, the glyph is drawn in the central 32 px square while the circle fills all
                    // 48.
                    setLayerInset(1, iconPadding, iconPadding, iconPadding, iconPadding)
                }
            }
        } else if (category is HomeSection.WeatherSection && isAlrevia) {
            // This branch returns a plain Drawable, so the whole expression has type Drawable? and
            // callers cannot rely on getting a LayerDrawable.
            context.getDrawable(R.drawable.emburse_ic_alrevia)
        } else null

    /**
     * Holds either a drawable resource id or a remote image URL, as produced by getPlaceIcon; both
     * fields are nullable, and nothing checks that one of them is set.
     */
    data class PlaceIconModel(
        @DrawableRes
        val iconId: Int?,
        val iconUrl: String?
    )
}
