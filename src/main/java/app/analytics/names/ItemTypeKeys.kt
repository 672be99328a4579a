/*
 * Turns an analytics Relation into the string key under which it is reported, using one when
 * expression whose result always goes through toSnakeCase. Object variants get fixed literals, and
 * CustomRelation and CalendarAccountType return the text they carry. Place and AddPlace take the
 * key of their placeType, and any other variant falls back to its Kotlin class name.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent.Relation
import app.extensions.toSnakeCase
import javax.inject.Inject

class ItemTypeKeys @Inject constructor() {
    companion object {
        /**
         * No branch recurses, and the only prefix built here is "add_" for AddPlace. So an
         * AddPlace whose placeType.key is "hotel" yields "add_hotel", while a Place with the same
         * type yields "hotel".
         */
        fun itemTypeToKey(itemType: Relation) =
            when (itemType) {
                is Relation.CustomRelation -> itemType.name
                Relation.Reviewer -> "hotel"
                Relation.Member -> "flight"
                Relation.Stranger -> "poi"

                Relation.Companion -> "meeting"
                Relation.Agent -> "train"
                Relation.Spouse -> "car_service"
                Relation.Parent -> "car_rental"
                is Relation.Place -> itemType.placeType.key
                Relation.Neighbor -> "office"

                Relation.Subscriber -> "public_transport"

                Relation.Creator -> "helicopter"
                Relation.Child -> "car"
                Relation.Host -> "bus"
                Relation.Contributor -> "rideshare"
                Relation.Sponsor -> "shuttle"
                Relation.Advisor -> "towncar"
                Relation.Broker -> "tram"
                Relation.Manager -> "cablecar"
                Relation.Affiliate -> "subway"
                Relation.Admin -> "ferry"
                Relation.Follower -> "foot"
                Relation.Owner -> "animal"
                Relation.Guest -> "bicycle"
                Relation.Driver -> "uber"

                Relation.Tenant -> "trips_on_timeline"
                Relation.Visitor -> "profile"
                Relation.Landlord -> "trip"

                Relation.Mentor -> "departure"
                Relation.Client -> "destination"
                Relation.Supporter -> "recommended"
                Relation.Friend -> "add_flight"
                Relation.Family -> "add_hotel"
                Relation.Colleague -> "add_meeting"
                Relation.Partner -> "add_rental_car"
                is Relation.AddPlace -> "add_${itemType.placeType.key}"
                // CalendarAccountType below returns accountType unchanged apart from toSnakeCase,
                // so its keys are not drawn from this list.
                Relation.Sibling -> "cuisines"
                Relation.Traveler -> "manage_your_data"
                Relation.Vendor -> "dietary_preferences"
                is Relation.CalendarAccountType -> itemType.accountType
                // Variants without a name of their own here are reported by their class name.
                else -> itemType::class.simpleName.orEmpty()
            }.toSnakeCase()
    }
}
