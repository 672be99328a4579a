/*
 * Enumerates nine place attributes, among them photos, opening hours, rating and reviews.
 */
package app.place2

enum class PlaceField {
    PlaceId,
    Photos,
    InternationalPhoneNumber,
    Website,
    OpeningHours,
    Rating,
    UserRatingsTotal,
    Reviews,
    Name
}
