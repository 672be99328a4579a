package place.mapper

import javax.inject.Inject

/** Google Place Details field names, joined into the "fields" request parameter. */
class GooglePlacesFieldsMapper @Inject constructor() {
    val placeId = "place_id"
    val photos = "photos"
    val internationalPhoneNumber = "international_phone_number"
    val website = "website"
    val openingHours = "opening_hours"
    val rating = "rating"
    val userRatingsTotal = "user_ratings_total"
    val reviews = "reviews"
    val name = "name"
}
