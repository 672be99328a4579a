/*
 * Lists the detail fields a place request can name, one constant each.
 */
package com.ixsatix.travel.enterprise.model.place

enum class PlaceRequestDetailsFieldEnterpriseModel {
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
