/*
 * Maps PlaceEnterpriseCategory values to and from a JSON object whose "name" string identifies the
 * category, for use as a Gson adapter. deserialize and serialize only unwrap or cast, then hand
 * off to toPlaceCategory and toJsonObject. Those two methods hold mirror-image tables built from
 * the shared name constants. Most categories carry no data and are matched by equality.
 * TopDestination stores its location type through its choice of name, and CustomCategory alone
 * adds a "data" string with its own JSON. Some TopDestination values do not read back as what was
 * written, as noted below.
 */
package com.ixsatix.travel.storage.serializers

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject

class PlaceCategoryJsonSerializer @Inject constructor() : JsonSerializer<Any>, JsonDeserializer<Any> {

    /**
     * Stored strings; renaming one makes values already stored under the old string read back as
     * Unknown through the else branch.
     */
    private val restaurantPlaceType: String = "BookedRestaurantPlace"
    private val cafePlaceType: String = "BookedCafePlace"
    private val barPlaceType: String = "BookedBarPlace"
    private val mealDeliveryPlaceType: String = "BookedMealDeliveryPlace"
    private val mealTakeawayPlaceType: String = "BookedMealTakeawayPlace"
    private val airportPlaceType: String = "BookedAirportPlace"
    private val lodgingPlaceType: String = "BookedLodgingPlace"
    private val atmPlaceType: String = "BookedAtmPlace"
    private val rentACarPlaceType: String = "BookedCarRentalPlace"
    private val subwayStationPlaceType: String = "BookedSubwayStationPlace"
    private val trainStationPlaceType: String = "BookedTrainStationPlace"
    private val transitStationPlaceType: String = "BookedTransitStationPlace"
    private val taxiStandPlaceType: String = "BookedTaxiStandPlace"
    private val gasStationPlaceType: String = "BookedGasStationPlace"
    private val supermarketPlaceType: String = "BookedSupermarketPlace"
    private val convenienceStorePlaceType: String = "BookedConvenienceStorePlace"
    private val shoppingMallPlaceType: String = "BookedShoppingMallPlace"
    private val pharmacyPlaceType: String = "BookedPharmacyPlace"
    private val nightClubPlaceType: String = "BookedNightClubPlace"
    private val parkPlaceType: String = "BookedParkPlace"
    private val museumPlaceType: String = "BookedMuseumPlace"
    private val touristAttractionPlaceType: String = "BookedTouristAttractionPlace"
    private val gymPlaceType: String = "BookedGymPlace"
    private val embassyPlaceType: String = "BookedEmbassyPlace"
    private val hospitalPlaceType: String = "BookedHospitalPlace"
    private val policePlaceType: String = "BookedPolicePlace"
    /**
     * The three BookedQuadeLin names encode a TopDestination's location type; only Office, Hotel
     * and Restaurant have one each.
     */
    private val quadeLinOfficePlaceType: String = "BookedQuadeLinOfficePlace"
    private val quadeLinHotelPlaceType: String = "BookedQuadeLinHotelPlace"
    private val quadeLinRestaurantPlaceType: String = "BookedQuadeLinRestaurantPlace"
    /**
     * Written when a TopDestination has a null location type, and read back as
     * TopDestination(null).
     */
    private val unknownQuadeLinPlaceType: String = "BookedUnknownQuadeLin"
    /**
     * The only name written together with a "data" entry.
     */
    private val customPlaceType: String = "BookedCustomPlace"
    /**
     * Written for Unknown and also for a TopDestination of type Gym, TouristAttraction or
     * ShoppingMall. It has no branch in toPlaceCategory, so it reads back through the else branch
     * as Unknown.
     */
    private val unknownPlaceType: String = "BookedUnknownPlace"
    private val nameKey: String = "name"
    private val dataKey: String = "data"
    /**
     * A plain Gson with no custom adapters, used only to encode and decode CustomCategory as a
     * nested JSON string.
     */
    private val gson = Gson()

    /**
     * Requires a JSON object; a primitive or array fails in asJsonObject.
     */
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? = toPlaceCategory(json.asJsonObject)

    /**
     * Any src that is not a PlaceEnterpriseCategory, null included, fails in the cast.
     */
    override fun serialize(
        src: Any?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement = toJsonObject(src as PlaceEnterpriseCategory)

    /**
     * A missing "name" key makes get return null and asString throw. Unlike the calendar and
     * analytics serializers, an unrecognised name gives PlaceEnterpriseCategory.Unknown rather
     * than null.
     */
    private fun toPlaceCategory(json: JsonObject): PlaceEnterpriseCategory =
        when (json.get(nameKey).asString) {
            restaurantPlaceType -> PlaceEnterpriseCategory.Restaurant
            cafePlaceType -> PlaceEnterpriseCategory.Cafe
            barPlaceType -> PlaceEnterpriseCategory.Bar
            mealDeliveryPlaceType -> PlaceEnterpriseCategory.MealDelivery
            mealTakeawayPlaceType -> PlaceEnterpriseCategory.MealTakeaway
            airportPlaceType -> PlaceEnterpriseCategory.Airport
            lodgingPlaceType -> PlaceEnterpriseCategory.Lodging
            atmPlaceType -> PlaceEnterpriseCategory.Atm
            rentACarPlaceType -> PlaceEnterpriseCategory.RentACar
            subwayStationPlaceType -> PlaceEnterpriseCategory.SubwayStation
            trainStationPlaceType -> PlaceEnterpriseCategory.TrainStation
            transitStationPlaceType -> PlaceEnterpriseCategory.TransitStation
            taxiStandPlaceType -> PlaceEnterpriseCategory.TaxiStand
            gasStationPlaceType -> PlaceEnterpriseCategory.GasStation
            supermarketPlaceType -> PlaceEnterpriseCategory.Supermarket
            convenienceStorePlaceType -> PlaceEnterpriseCategory.ConvenienceStore
            shoppingMallPlaceType -> PlaceEnterpriseCategory.ShoppingMall
            pharmacyPlaceType -> PlaceEnterpriseCategory.Pharmacy
            nightClubPlaceType -> PlaceEnterpriseCategory.NightClub
            parkPlaceType -> PlaceEnterpriseCategory.Park
            museumPlaceType -> PlaceEnterpriseCategory.Museum
            touristAttractionPlaceType -> PlaceEnterpriseCategory.TouristAttraction
            gymPlaceType -> PlaceEnterpriseCategory.Gym
            embassyPlaceType -> PlaceEnterpriseCategory.Embassy
            hospitalPlaceType -> PlaceEnterpriseCategory.Hospital
            policePlaceType -> PlaceEnterpriseCategory.Police
            // Each BookedQuadeLin name rebuilds a TopDestination with the matching location type;
            // for example, "BookedQuadeLinHotelPlace" gives
            // TopDestination(QuadeLinEnterpriseModel.Type.Hotel).
            quadeLinOfficePlaceType -> PlaceEnterpriseCategory.TopDestination(
                QuadeLinEnterpriseModel.Type.Office
            )
            quadeLinHotelPlaceType -> PlaceEnterpriseCategory.TopDestination(
                QuadeLinEnterpriseModel.Type.Hotel
            )
            quadeLinRestaurantPlaceType -> PlaceEnterpriseCategory.TopDestination(
                QuadeLinEnterpriseModel.Type.Restaurant
            )
            unknownQuadeLinPlaceType -> PlaceEnterpriseCategory.TopDestination(null)
            customPlaceType -> {
                // data holds CustomCategory's JSON as a string, as toJsonObject writes it, so it
                // is read with asString and decoded separately; a custom entry without "data"
                // fails here.
                val data = json.get(dataKey).asString

                gson.fromJson(
                    data,
                    PlaceEnterpriseCategory.CustomCategory::class.java
                )
            }
            else -> PlaceEnterpriseCategory.Unknown
        }

    /**
     * Public, so other code can build the stored form directly; serialize is a thin wrapper over
     * it. Each branch writes one "name", plus "data" for CustomCategory. Adding a category needs a
     * name constant and a branch here and in toPlaceCategory that use the same string.
     */
    fun toJsonObject(placeType: PlaceEnterpriseCategory): JsonObject {
        val json = JsonObject()
        when (placeType) {
            PlaceEnterpriseCategory.Restaurant -> json.addProperty(nameKey, restaurantPlaceType)
            PlaceEnterpriseCategory.Cafe -> json.addProperty(nameKey, cafePlaceType)
            PlaceEnterpriseCategory.Bar -> json.addProperty(nameKey, barPlaceType)
            PlaceEnterpriseCategory.MealDelivery -> json.addProperty(nameKey, mealDeliveryPlaceType)
            PlaceEnterpriseCategory.MealTakeaway -> json.addProperty(nameKey, mealTakeawayPlaceType)
            PlaceEnterpriseCategory.Airport -> json.addProperty(nameKey, airportPlaceType)
            PlaceEnterpriseCategory.Lodging -> json.addProperty(nameKey, lodgingPlaceType)
            PlaceEnterpriseCategory.Atm -> json.addProperty(nameKey, atmPlaceType)
            PlaceEnterpriseCategory.RentACar -> json.addProperty(nameKey, rentACarPlaceType)
            PlaceEnterpriseCategory.SubwayStation -> json.addProperty(
                nameKey,
                subwayStationPlaceType
            )
            PlaceEnterpriseCategory.TrainStation -> json.addProperty(nameKey, trainStationPlaceType)
            PlaceEnterpriseCategory.TransitStation -> json.addProperty(
                nameKey,
                transitStationPlaceType
            )
            PlaceEnterpriseCategory.TaxiStand -> json.addProperty(nameKey, taxiStandPlaceType)
            PlaceEnterpriseCategory.GasStation -> json.addProperty(nameKey, gasStationPlaceType)
            PlaceEnterpriseCategory.Supermarket -> json.addProperty(nameKey, supermarketPlaceType)
            PlaceEnterpriseCategory.ConvenienceStore -> json.addProperty(
                nameKey,
                convenienceStorePlaceType
            )
            PlaceEnterpriseCategory.ShoppingMall -> json.addProperty(nameKey, shoppingMallPlaceType)
            PlaceEnterpriseCategory.Pharmacy -> json.addProperty(nameKey, pharmacyPlaceType)
            PlaceEnterpriseCategory.NightClub -> json.addProperty(nameKey, nightClubPlaceType)
            PlaceEnterpriseCategory.Park -> json.addProperty(nameKey, parkPlaceType)
            PlaceEnterpriseCategory.Museum -> json.addProperty(nameKey, museumPlaceType)
            PlaceEnterpriseCategory.TouristAttraction -> json.addProperty(
                nameKey,
                touristAttractionPlaceType
            )
            PlaceEnterpriseCategory.Gym -> json.addProperty(nameKey, gymPlaceType)
            PlaceEnterpriseCategory.Embassy -> json.addProperty(nameKey, embassyPlaceType)
            PlaceEnterpriseCategory.Hospital -> json.addProperty(nameKey, hospitalPlaceType)
            PlaceEnterpriseCategory.Police -> json.addProperty(nameKey, policePlaceType)
            is PlaceEnterpriseCategory.TopDestination -> when (placeType.locationType) {
                QuadeLinEnterpriseModel.Type.Office -> json.addProperty(
                    nameKey,
                    quadeLinOfficePlaceType
                )
                QuadeLinEnterpriseModel.Type.Hotel -> json.addProperty(
                    nameKey,
                    quadeLinHotelPlaceType
                )
                QuadeLinEnterpriseModel.Type.Restaurant -> json.addProperty(
                    nameKey,
                    quadeLinRestaurantPlaceType
                )
                // These three types have no name of their own, so they are written under the
                // general unknown name and read back as Unknown, not as a TopDestination. For
                // example, TopDestination(Gym) becomes {"name":"BookedUnknownPlace"} and then
                // Unknown.
                QuadeLinEnterpriseModel.Type.Gym, QuadeLinEnterpriseModel.Type.TouristAttraction, QuadeLinEnterpriseModel.Type.ShoppingMall -> json.addProperty(
                    nameKey,
                    unknownPlaceType
                )
                // A null location type gets its own name, distinct from the cases above, and reads
                // back as TopDestination(null).
                null -> json.addProperty(nameKey, unknownQuadeLinPlaceType)
            }
            is PlaceEnterpriseCategory.CustomCategory -> {
                json.addProperty(nameKey, customPlaceType)
                // Stored as a JSON string rather than a nested object, matching the asString read
                // in toPlaceCategory, as in {"name":"BookedCustomPlace","data":"{...}"}.
                json.addProperty(dataKey, gson.toJson(placeType))
            }
            // Uses the same name as the Gym, TouristAttraction and ShoppingMall destinations, so
            // the two cannot be told apart when read.
            PlaceEnterpriseCategory.Unknown -> json.addProperty(nameKey, unknownPlaceType)
        }
        return json
    }
}
