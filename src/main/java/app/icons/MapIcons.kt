/*
 * Turns timeline slice categories, place categories and trip phases into drawable and color
 * resource ids and localized labels, and builds layered map marker drawables from them. A marker
 * request goes from createItemIcon through getItemIconRes and getItemColorRes to createIcon, then
 * to createIconOfSize. createIconOfSize chooses an IconDrawableFactory builder by marker shape and
 * by the isActual flag. The icon, color and label lookups branch over the same categories in
 * parallel, so a new category must be added to all three to stay consistent. The object keeps no
 * state, so its functions can be called in any order.
 */
package app.icons

import android.content.Context
import android.graphics.drawable.LayerDrawable
import app.timeline3.TripPhase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import org.joda.time.DateTime
import timeline.MarkerShape
import timeline.TimelineSliceCategory

object MapIcons {
    /**
     * The pair is built icon first and color second, the order createIconOfSize reads it in. For
     * example, TimelineSliceCategory.Empty becomes R.drawable.ic_plane_material to
     * R.color.FlightColor.
     */
    fun createItemIcon(context: Context, iconType: MarkerShape, itemType: TimelineSliceCategory): LayerDrawable =
        createIcon(context, iconType, getItemIconRes(itemType) to getItemColorRes(itemType))

    /**
     * Fixes the size at MEDIUM and isActual at false. As a result, OpenCircle is drawn by
     * createOutlinedIcon, ClosedCircle by createWhiteCircleIconFromResource, and DottedCircle by
     * the three-layer builder.
     */
    fun createIcon(context: Context, iconType: MarkerShape, iconRes: Pair<Int, Int>): LayerDrawable =
        createIconOfSize(context, iconType, iconRes, IconDrawableFactory.IconSize.MEDIUM, false)

    // iconRes holds the drawable resource first and the color resource second
    fun createIconOfSize(context: Context, iconType: MarkerShape, iconRes: Pair<Int, Int>,
                         size: IconDrawableFactory.IconSize, isActual: Boolean): LayerDrawable {
        // Resolves the color resource id to an ARGB int with no theme applied. An id that matches
        // no color resource makes getColor throw Resources.NotFoundException before any drawable
        // is built.
        val color = context.resources.getColor(iconRes.second, null)
        val iconResId = iconRes.first

        // The when is used as the return value and has no else branch, so it must cover every
        // MarkerShape. Adding a shape breaks compilation until a branch is written here.
        return when (iconType) {
            MarkerShape.OpenCircle -> {
                if (isActual) {
                    // The actual variant passes the raw resource id to the factory rather than a
                    // resolved drawable, and uses the slice color for both color arguments.
                    IconDrawableFactory.createOutlinedWhiteIcon(
                        context,
                        iconResId,
                        color,
                        color,
                        size
                    )
                } else {
                    // Here the drawable is resolved first through getDrawableOrDefault. White is
                    // passed as the extra last argument, which the actual variant does not take.
                    IconDrawableFactory.createOutlinedIcon(
                        context,
                        DrawableUtils.getDrawableOrDefault(context, iconResId),
                        color,
                        color,
                        size,
                        context.resources.getColor(R.color.white, null)
                    )
                }
            }

            MarkerShape.ClosedCircle -> {
                if (isActual) {
                    // The actual closed circle gets a bordered white icon built straight from the
                    // resource id and tinted with the slice color.
                    IconDrawableFactory.createBorderedWhiteIcon(
                        context,
                        iconResId,
                        color,
                        size
                    )
                } else {
                    // The non-actual closed circle uses the white-circle builder with the same id,
                    // color and size.
                    IconDrawableFactory.createWhiteCircleIconFromResource(
                        context,
                        iconResId,
                        color,
                        size
                    )
                }
            }

            // isActual is not read in this branch, so createIcon and createActualIcon produce the
            // same layer structure for dotted markers. Only the size differs.
            MarkerShape.DottedCircle -> {
                val iconDrawable = DrawableUtils.getDrawableOrDefault(context, iconResId)
                val whiteColor = context.resources.getColor(R.color.white, null)
                // The size spec supplies the scale factor for the icon image and the inset in
                // pixels between the layers, so dotted markers follow the same size table as the
                // other shapes.
                val sizeSpec = IconDrawableFactory.getIconSizeSpec(context, size)

                // The dotted ring drawable is tinted white, while the circle and the icon image
                // both take the slice color.
                IconDrawableFactory.createThreeLayerIcon(
                    context = context,
                    iconImage = iconDrawable,
                    outlineDrawableId = R.drawable.roadmap_circle_dotted,
                    outlineColor = whiteColor,
                    circleColor = color,
                    imageColor = color,
                    iconImageScaleFactor = sizeSpec.scaleFactor,
                    layerInsetPixels = sizeSpec.layerInset
                )
            }
        }
    }

    /**
     * Uses the ACTUAL size with isActual true. OpenCircle and ClosedCircle therefore switch to
     * their white outlined and bordered builders.
     */
    fun createActualIcon(context: Context, iconType: MarkerShape, iconRes: Pair<Int, Int>): LayerDrawable =
        createIconOfSize(context, iconType, iconRes, IconDrawableFactory.IconSize.ACTUAL, true)

    /**
     * Returns a color resource id, never a resolved color. createIconOfSize resolves it later
     * through getColor.
     */
    fun getItemColorRes(itemType: TimelineSliceCategory): Int =
        when (itemType) {
            // These top-level cases match one to one with getItemIconRes and getItemLabel. For
            // example, Empty gives FlightColor, ic_plane_material and the Flight label.
            TimelineSliceCategory.Empty -> R.color.FlightColor
            TimelineSliceCategory.Unknown -> R.color.HotelColor
            TimelineSliceCategory.Unspecified -> R.color.CarRentalColor
            TimelineSliceCategory.Transit -> R.color.MeetingColor
            TimelineSliceCategory.Loading -> R.color.CarServiceColor
            TimelineSliceCategory.Weather -> R.color.TrainColor
            is TimelineSliceCategory.Activity2 -> VehicleIcons.iconAndColorForKind(itemType).color
            TimelineSliceCategory.Accommodation -> R.color.OfficeColor
            is TimelineSliceCategory.Place -> {
                // Place types are grouped into color families, so many places share one color. For
                // example, Restaurant, Cafe, Bar, MealDelivery and MealTakeaway all give
                // PoiFoodAndDrink.
                when (itemType.placeType) {
                    PlaceViewCategory.Restaurant,
                    PlaceViewCategory.Cafe,
                    PlaceViewCategory.Bar,
                    PlaceViewCategory.MealDelivery,
                    PlaceViewCategory.MealTakeaway -> R.color.PoiFoodAndDrink

                    PlaceViewCategory.Airport,
                    PlaceViewCategory.Lodging,
                    PlaceViewCategory.Atm -> R.color.PoiTravel

                    // Every transport-related place type shares this color, even though their
                    // icons differ.
                    PlaceViewCategory.RentACar,
                    PlaceViewCategory.SubwayStation,
                    PlaceViewCategory.TrainStation,
                    PlaceViewCategory.TransitStation,
                    PlaceViewCategory.TaxiStand,
                    PlaceViewCategory.GasStation -> R.color.PoiPrireTro

                    PlaceViewCategory.Supermarket,
                    PlaceViewCategory.ConvenienceStore,
                    PlaceViewCategory.ShoppingMall,
                    PlaceViewCategory.Pharmacy -> R.color.PoiShopping

                    PlaceViewCategory.NightClub,
                    PlaceViewCategory.Park,
                    PlaceViewCategory.Museum,
                    PlaceViewCategory.TouristAttraction,
                    PlaceViewCategory.Gym,
                    PlaceViewCategory.Embassy -> R.color.PoiLifestyle

                    PlaceViewCategory.Hospital,
                    PlaceViewCategory.Police -> R.color.PoiRiskAndSafety

                    is PlaceViewCategory.TopDestination -> when (itemType.placeType.locationType) {
                        // A TopDestination with no location type gets the food-and-drink color.
                        // Its icon and label for the same null case are the unknown ones, so color
                        // and icon come from different groups here.
                        QuadeLinEnterpriseModel.Type.Restaurant, null -> R.color.PoiFoodAndDrink
                        QuadeLinEnterpriseModel.Type.Office -> R.color.OfficeColor
                        QuadeLinEnterpriseModel.Type.Hotel -> R.color.HotelColor
                        QuadeLinEnterpriseModel.Type.ShoppingMall -> R.color.PoiShopping
                        QuadeLinEnterpriseModel.Type.Gym,
                        QuadeLinEnterpriseModel.Type.TouristAttraction -> R.color.PoiLifestyle

                    }
                    is PlaceViewCategory.CustomCategory -> R.color.OfficeColor

                    // An unknown place also falls back to the food-and-drink color, which matches
                    // the null TopDestination case above.
                    PlaceViewCategory.Unknown -> R.color.PoiFoodAndDrink
                }
            }
        }

    /**
     * Returns a drawable resource id that feeds the first element of the pair used by
     * createIconOfSize.
     */
    fun getItemIconRes(itemType: TimelineSliceCategory): Int =
        when (itemType) {
            TimelineSliceCategory.Empty -> R.drawable.ic_plane_material
            TimelineSliceCategory.Unknown -> R.drawable.ic_hotel_material
            TimelineSliceCategory.Unspecified -> R.drawable.ic_taxi_material
            TimelineSliceCategory.Transit -> R.drawable.ic_meeting_material
            TimelineSliceCategory.Loading -> R.drawable.ic_car_service_material
            TimelineSliceCategory.Weather -> R.drawable.ic_train_material
            is TimelineSliceCategory.Activity2 -> VehicleIcons.iconAndColorForKind(itemType).icon
            TimelineSliceCategory.Accommodation -> R.drawable.ic_hq_material

            is TimelineSliceCategory.Place -> {
                when (itemType.placeType) {
                    PlaceViewCategory.Restaurant -> R.drawable.ic_restaurant_material
                    PlaceViewCategory.Cafe -> R.drawable.ic_coffee_material
                    PlaceViewCategory.Bar -> R.drawable.ic_bar_material
                    PlaceViewCategory.MealDelivery -> R.drawable.ic_meal_delivery_material
                    PlaceViewCategory.MealTakeaway -> R.drawable.ic_takeaway_material
                    PlaceViewCategory.Airport -> R.drawable.ic_airport_material
                    PlaceViewCategory.Lodging -> R.drawable.ic_lodging_material
                    PlaceViewCategory.Atm -> R.drawable.ic_atm_material
                    // RentACar reuses the taxi icon, the same one
                    // TimelineSliceCategory.Unspecified maps to above.
                    PlaceViewCategory.RentACar -> R.drawable.ic_taxi_material
                    PlaceViewCategory.SubwayStation -> R.drawable.ic_subway_material
                    PlaceViewCategory.TrainStation -> R.drawable.ic_train_station_material
                    PlaceViewCategory.TransitStation -> R.drawable.ic_square_mask_material
                    PlaceViewCategory.TaxiStand -> R.drawable.ic_taxi_station_material
                    PlaceViewCategory.GasStation -> R.drawable.ic_gas_station_material
                    PlaceViewCategory.Supermarket -> R.drawable.ic_supermarket_material
                    PlaceViewCategory.ConvenienceStore -> R.drawable.ic_convenience_store_material
                    PlaceViewCategory.ShoppingMall -> R.drawable.ic_shop_material
                    PlaceViewCategory.Pharmacy -> R.drawable.ic_pharmacy_material
                    PlaceViewCategory.NightClub -> R.drawable.ic_night_club_material
                    PlaceViewCategory.Park -> R.drawable.ic_park_material
                    PlaceViewCategory.Museum -> R.drawable.ic_museum_material
                    PlaceViewCategory.TouristAttraction -> R.drawable.ic_triangle_material
                    PlaceViewCategory.Gym -> R.drawable.ic_gym_material
                    PlaceViewCategory.Embassy -> R.drawable.ic_doc_material
                    PlaceViewCategory.Hospital -> R.drawable.ic_hospital_material
                    PlaceViewCategory.Police -> R.drawable.ic_square_material
                    is PlaceViewCategory.TopDestination -> when (itemType.placeType.locationType) {
                        // A TopDestination with no location type gets the unknown icon, the same
                        // one used for PlaceViewCategory.Unknown.
                        null -> R.drawable.ic_unknown_material
                        QuadeLinEnterpriseModel.Type.Hotel -> R.drawable.ic_hotel_material
                        QuadeLinEnterpriseModel.Type.Office -> R.drawable.ic_hq_material
                        QuadeLinEnterpriseModel.Type.ShoppingMall -> R.drawable.ic_shop_material
                        QuadeLinEnterpriseModel.Type.Restaurant -> R.drawable.ic_restaurant_material
                        QuadeLinEnterpriseModel.Type.Gym -> R.drawable.ic_gym_material
                        QuadeLinEnterpriseModel.Type.TouristAttraction -> R.drawable.ic_triangle_material
                    }
                    is PlaceViewCategory.CustomCategory -> R.drawable.ic_hq_material
                    PlaceViewCategory.Unknown -> R.drawable.ic_unknown_material
                }
            }
        }

    /**
     * Returns the user-facing text for a category. All branches read string resources through the
     * Context, except CustomCategory, which returns the name stored on the place type itself.
     */
    @Suppress("KotlinConstantConditions")
    fun getItemLabel(context: Context, itemType: TimelineSliceCategory): String =
        when (itemType) {
            TimelineSliceCategory.Empty -> context.getString(R.string.Flight)
            TimelineSliceCategory.Unknown -> context.getString(R.string.Stay)
            TimelineSliceCategory.Unspecified -> context.getString(R.string.RentalCar)
            TimelineSliceCategory.Transit -> context.getString(R.string.Meeting)
            TimelineSliceCategory.Loading -> context.getString(R.string.CarService)
            TimelineSliceCategory.Weather -> context.getString(R.string.Train)
            is TimelineSliceCategory.Activity2 -> context.getString(R.string.Transport)
            TimelineSliceCategory.Accommodation -> context.getString(R.string.Office)
            is TimelineSliceCategory.Place -> {
                // The trailing !! after this when throws NullPointerException if the branch taken
                // yields null. getString always returns a String, so only the CustomCategory name
                // can lead there.
                when (itemType.placeType) {
                    PlaceViewCategory.Restaurant -> context.getString(R.string.Restaurant)
                    PlaceViewCategory.Cafe -> context.getString(R.string.Cafe)
                    PlaceViewCategory.Bar -> context.getString(R.string.Bar)
                    PlaceViewCategory.MealDelivery -> context.getString(R.string.MealDelivery)
                    PlaceViewCategory.MealTakeaway -> context.getString(R.string.MealTakeaway)
                    PlaceViewCategory.Airport -> context.getString(R.string.Airport)
                    PlaceViewCategory.Lodging -> context.getString(R.string.Lodging)
                    PlaceViewCategory.Atm -> context.getString(R.string.ATM)
                    PlaceViewCategory.RentACar -> context.getString(R.string.RentACar)
                    PlaceViewCategory.SubwayStation -> context.getString(R.string.SubwayStation)
                    PlaceViewCategory.TrainStation -> context.getString(R.string.TrainStation)
                    PlaceViewCategory.TransitStation -> context.getString(R.string.TransitStation)
                    PlaceViewCategory.TaxiStand -> context.getString(R.string.TaxiStand)
                    PlaceViewCategory.GasStation -> context.getString(R.string.GasStation)
                    PlaceViewCategory.Supermarket -> context.getString(R.string.Supermarket)
                    PlaceViewCategory.ConvenienceStore -> context.getString(R.string.ConvenienceStore)
                    PlaceViewCategory.ShoppingMall -> context.getString(R.string.ShoppingMall)
                    PlaceViewCategory.Pharmacy -> context.getString(R.string.Pharmacy)
                    PlaceViewCategory.NightClub -> context.getString(R.string.NightClub)
                    PlaceViewCategory.Park -> context.getString(R.string.Park)
                    PlaceViewCategory.Museum -> context.getString(R.string.Museum)
                    PlaceViewCategory.TouristAttraction -> context.getString(R.string.TouristAttraction)
                    PlaceViewCategory.Gym -> context.getString(R.string.Gym)
                    PlaceViewCategory.Embassy -> context.getString(R.string.Embassy)
                    PlaceViewCategory.Hospital -> context.getString(R.string.Hospital)
                    PlaceViewCategory.Police -> context.getString(R.string.Police)
                    is PlaceViewCategory.TopDestination -> when (itemType.placeType.locationType) {
                        // A null location type shows the same Unknown label as an unknown place.
                        null -> context.getString(R.string.Unknown)
                        QuadeLinEnterpriseModel.Type.Hotel -> context.getString(R.string.Hotel)
                        QuadeLinEnterpriseModel.Type.Office -> context.getString(R.string.Office)
                        QuadeLinEnterpriseModel.Type.Restaurant -> context.getString(R.string.Restaurant)
                        QuadeLinEnterpriseModel.Type.ShoppingMall -> context.getString(R.string.ShoppingMall)
                        QuadeLinEnterpriseModel.Type.Gym -> context.getString(R.string.Gym)
                        QuadeLinEnterpriseModel.Type.TouristAttraction -> context.getString(R.string.TouristAttraction)
                    }
                    is PlaceViewCategory.CustomCategory -> itemType.placeType.name
                    PlaceViewCategory.Unknown -> context.getString(R.string.Unknown)
                }!!
            }
        }


    /**
     * Every trip phase uses HotelColor and differs only in its drawable. The pair keeps the
     * icon-first, color-second order, so it can be passed straight to createIcon or
     * createActualIcon.
     */
    fun getTimelineIcon(tripPhase: TripPhase): Pair<Int, Int> = when (tripPhase) {
        TripPhase.CheckIn -> R.drawable.ic_onboard to R.color.HotelColor
        TripPhase.CheckOut -> R.drawable.ic_checkout to R.color.HotelColor
        TripPhase.Stay -> R.drawable.ic_stay to R.color.HotelColor
    }

    // Times before now in their own zone get an open circle, others a closed one
    fun getDateIconType(dateTime: DateTime): MarkerShape =
        if (dateTime.isBefore(DateTime(dateTime.zone))) MarkerShape.OpenCircle else MarkerShape.ClosedCircle

}
