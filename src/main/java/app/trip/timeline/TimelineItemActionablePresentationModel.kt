/*
 * Models one actionable entry on a trip timeline. The outer class ties an application id and a
 * trip item id to a Kind, the related timeline item type and an analytics presentation, and builds
 * a uid from the trip item id plus a suffix chosen per Kind. Kind is a sealed hierarchy whose
 * subclasses carry the data each action needs: transport endpoints, flight details, country data,
 * review targets, or a custom card with nested supplier, collapsed, expanded and action parts.
 * Every class with constructor properties overrides equals, hashCode and toString over all of
 * them, giving value semantics like a data class. The three parameterless kinds are singleton
 * objects and compare by identity.
 */
package app.trip.timeline

import app.flight.model.CoordinatePresentationModel
import app.trip.items.TripItemType
import org.joda.time.DateTime

/**
 * Every property is a val fixed at construction, so uid is computed once in the initializer and
 * never changes afterwards.
 */
class TimelineItemActionablePresentationModel(
    val applicationId: String,
    val tripItemId: String,
    val kind: Kind,
    val relatedTimelineItemType: TimelineItemType,
    val analyticsPresentationModel: TimelineActionableAnalyticsPresentation,
) {
    /**
     * The suffix is appended with no separator. With tripItemId "42", ReviewHotel gives
     * "42Review-hotel", and a Custom whose id is "7" gives "42Custom7". Only Custom contributes
     * field data, so for any other Kind two entries with the same tripItemId and subclass share a
     * uid even when their fields differ. This when is an expression over a sealed class, so it
     * must be exhaustive: a new Kind subclass fails to compile until a branch is added here.
     */
    val uid = tripItemId + when(kind) {
        is Kind.TransportOptions -> "TransportOptions"
        is Kind.Cancelled -> "Cancelled"
        is Kind.OnlineCheckIn -> "OnlineCheckIn"
        // Singleton objects are matched by equality instead of with is; for an object both tests
        // select the same single instance.
        Kind.TravelDocuments -> "TravelDocuments"
        Kind.CarInsurance -> "CarInsurance"
        is Kind.Explore -> "Explore"
        Kind.Receipt -> "Receipt"
        is Kind.ReviewHotel -> "Review-hotel"
        is Kind.ReviewArt -> "Review-art"
        is Kind.ReviewCoffeeBar -> "Review-coffeebar"
        is Kind.ReviewOffice -> "Review-office"
        is Kind.ReviewRestaurant -> "Review-restaurant"
        is Kind.ReviewShop -> "Review-shop"
        is Kind.ReviewSight -> "Review-sight"
        is Kind.IsosGarveNex -> "Isos"
        is Kind.AnvilGarveNex -> "Anvil"
        is Kind.Custom -> "Custom" + kind.id
    }

    /**
     * Two models are equal when every constructor property and uid match, with the Kind comparison
     * delegated to that subclass's equals. The identity check first returns early when an instance
     * is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemActionablePresentationModel) return false

        if (applicationId != other.applicationId) return false
        if (tripItemId != other.tripItemId) return false
        if (kind != other.kind) return false
        if (relatedTimelineItemType != other.relatedTimelineItemType) return false
        // uid is derived only from tripItemId and kind, so once those two match it matches as
        // well.
        if (uid != other.uid) return false
        if (analyticsPresentationModel != other.analyticsPresentationModel) return false

        return true
    }

    /**
     * Folds the same six values that equals compares, multiplying the running result by 31 before
     * adding each next hash, so equal models always produce equal hash codes. If the first two
     * hashes were 1 and 2, the result would be 31 * 1 + 2 = 33 before the third is added. Int
     * arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + tripItemId.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + relatedTimelineItemType.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + analyticsPresentationModel.hashCode()
        return result
    }

    /**
     * Lists every property, uid included, in the order equals checks them, with nested values
     * rendered by their own toString.
     */
    override fun toString(): String {
        return "TimelineItemActionablePresentationModel(applicationId=$applicationId, tripItemId=$tripItemId, kind=$kind, " +
                "relatedTimelineItemType=$relatedTimelineItemType, uid=$uid, analyticsPresentationModel=$analyticsPresentationModel)"
    }

    /**
     * Every equals below starts with an is-check on its own class, so two kinds with identical
     * field values but different subclasses are never equal.
     */
    sealed class Kind {
        /**
         * fromName and fromCoordinate may be null, while the destination name, destination
         * coordinate and date are required.
         */
        class TransportOptions(
            val fromName: String?,
            val fromCoordinate: CoordinatePresentationModel?,
            val toName: String,
            val toCoordinate: CoordinatePresentationModel,
            val date: DateTime,
        ) : Kind() {
            /**
             * Compares all five fields; Kotlin's != is null-safe, so a null start field equals
             * only another null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TransportOptions) return false

                if (fromName != other.fromName) return false
                if (fromCoordinate != other.fromCoordinate) return false
                if (toName != other.toName) return false
                if (toCoordinate != other.toCoordinate) return false
                if (date != other.date) return false

                return true
            }

            override fun hashCode(): Int {
                // Null fields hash as 0, so with both start fields null the running result is
                // still 0 before the destination fields are folded in.
                var result = fromName?.hashCode() ?: 0
                result = 31 * result + (fromCoordinate?.hashCode() ?: 0)
                result = 31 * result + toName.hashCode()
                result = 31 * result + toCoordinate.hashCode()
                result = 31 * result + date.hashCode()
                return result
            }

            override fun toString(): String {
                return "TransportOptions(fromName=$fromName, fromCoordinate=$fromCoordinate, toName=$toName, toCoordinate=$toCoordinate, date=$date)"
            }
        }

        /**
         * All six flight fields are non-null, and equality needs every one of them to match,
         * including both times.
         */
        class Cancelled(
            val airlineCode: String,
            val flightNumber: String,
            val departureAirportCode: String,
            val arrivalAirportCode: String,
            val departureDateTime: DateTime,
            val arrivalDateTime: DateTime,
        ) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Cancelled) return false

                if (airlineCode != other.airlineCode) return false
                if (flightNumber != other.flightNumber) return false
                if (departureAirportCode != other.departureAirportCode) return false
                if (arrivalAirportCode != other.arrivalAirportCode) return false
                if (departureDateTime != other.departureDateTime) return false
                if (arrivalDateTime != other.arrivalDateTime) return false

                return true
            }

            /**
             * Uses the same 31-multiplier fold as the outer hashCode, over the six fields in
             * constructor order.
             */
            override fun hashCode(): Int {
                var result = airlineCode.hashCode()
                result = 31 * result + flightNumber.hashCode()
                result = 31 * result + departureAirportCode.hashCode()
                result = 31 * result + arrivalAirportCode.hashCode()
                result = 31 * result + departureDateTime.hashCode()
                result = 31 * result + arrivalDateTime.hashCode()
                return result
            }

            override fun toString(): String {
                return "Cancelled(airlineCode=$airlineCode, flightNumber=$flightNumber, departureAirportCode=$departureAirportCode, " +
                        "arrivalAirportCode=$arrivalAirportCode, departureDateTime=$departureDateTime, arrivalDateTime=$arrivalDateTime)"
            }
        }

        /**
         * Only url is required; the five identifying fields are optional, and any combination of
         * them may be null.
         */
        class OnlineCheckIn(
            val url: String,
            val flightNumber: String?,
            val flightReference: String?,
            val eTicketNumber: String?,
            val bookingReference: String?,
            val airlineName: String?,
        ) : Kind() {
            /**
             * Two check-ins with the same url still differ if any optional field differs,
             * including one being null where the other is set.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnlineCheckIn) return false

                if (url != other.url) return false
                if (flightNumber != other.flightNumber) return false
                if (flightReference != other.flightReference) return false
                if (eTicketNumber != other.eTicketNumber) return false
                if (bookingReference != other.bookingReference) return false
                if (airlineName != other.airlineName) return false

                return true
            }

            /**
             * Nullable fields contribute 0 when absent, which keeps the hash defined for any mix
             * of present and missing values.
             */
            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (flightNumber?.hashCode() ?: 0)
                result = 31 * result + (flightReference?.hashCode() ?: 0)
                result = 31 * result + (eTicketNumber?.hashCode() ?: 0)
                result = 31 * result + (bookingReference?.hashCode() ?: 0)
                result = 31 * result + (airlineName?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "OnlineCheckIn(url=$url, flightNumber=$flightNumber, flightReference=$flightReference, " +
                        "eTicketNumber=$eTicketNumber, bookingReference=$bookingReference, airlineName=$airlineName)"
            }
        }

        /**
         * A stateless singleton: equality is identity, and hashCode and toString are Any's
         * defaults because this object does not override them.
         */
        object TravelDocuments : Kind()

        /**
         * Stateless like TravelDocuments; its uid suffix is fixed, so uids of this kind differ
         * only by the outer tripItemId.
         */
        object CarInsurance: Kind()

        /**
         * Requires both a coordinate and a TripItemType, and both must match for two Explore kinds
         * to be equal.
         */
        class Explore(val coordinate: CoordinatePresentationModel, val type: TripItemType) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Explore) return false

                if (coordinate != other.coordinate) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = coordinate.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String {
                return "Explore(coordinate=$coordinate, type=$type)"
            }
        }

        /**
         * A singleton with no fields, so its uid depends only on the outer tripItemId.
         */
        object Receipt : Kind()

        /**
         * Holds its own tripItemId, separate from the outer model's; nothing in this file requires
         * the two values to match.
         */
        class ReviewHotel(val tripItemId: String) : Kind() {
            /**
             * Compares only tripItemId. A ReviewHotel("1") equals another ReviewHotel("1") but
             * never a ReviewSight("1"), which fails the is-check.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewHotel) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            /**
             * With a single field, the hash is that field's hash alone, with no 31 multiplier
             * applied.
             */
            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewHotel(tripItemId=$tripItemId)"
            }
        }

        /**
         * Has the same single-field shape as ReviewHotel; its uid suffix is "Review-sight", and
         * the type check keeps it distinct from the other review kinds.
         */
        class ReviewSight(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewSight) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewSight(tripItemId=$tripItemId)"
            }
        }

        /**
         * Uses the uid suffix "Review-restaurant"; equality and hash depend only on its own
         * tripItemId.
         */
        class ReviewRestaurant(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewRestaurant) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewRestaurant(tripItemId=$tripItemId)"
            }
        }

        class ReviewCoffeeBar(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewCoffeeBar) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewCoffeeBar(tripItemId=$tripItemId)"
            }
        }

        class ReviewOffice(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewOffice) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewOffice(tripItemId=$tripItemId)"
            }
        }

        class ReviewShop(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewShop) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewShop(tripItemId=$tripItemId)"
            }
        }

        /**
         * The last review kind, with uid suffix "Review-art"; like the others, it compares and
         * hashes only tripItemId.
         */
        class ReviewArt(val tripItemId: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReviewArt) return false

                if (tripItemId != other.tripItemId) return false

                return true
            }

            override fun hashCode(): Int {
                return tripItemId.hashCode()
            }

            override fun toString(): String {
                return "ReviewArt(tripItemId=$tripItemId)"
            }
        }

        /**
         * Same shape as AnvilGarveNex but a distinct class, so an Isos and an Anvil entry for
         * the same country are never equal and get different uid suffixes.
         */
        class IsosGarveNex(val countryCode: String, val countryName: String) : Kind() {
            /**
             * Both country code and country name must match, so the same code paired with a
             * different name gives an unequal instance.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is IsosGarveNex) return false

                if (countryCode != other.countryCode) return false
                if (countryName != other.countryName) return false

                return true
            }

            override fun hashCode(): Int {
                var result = countryCode.hashCode()
                result = 31 * result + countryName.hashCode()
                return result
            }

            override fun toString(): String {
                return "IsosGarveNex(countryCode=$countryCode, countryName=$countryName)"
            }
        }
        
        /**
         * Same shape as IsosGarveNex but a distinct class, so it is never equal to an Isos
         * entry with the same country.
         */
        class AnvilGarveNex(val countryCode: String, val countryName: String) : Kind() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AnvilGarveNex) return false

                if (countryCode != other.countryCode) return false
                if (countryName != other.countryName) return false

                return true
            }

            /**
             * Folds code then name, exactly as IsosGarveNex does, so both kinds hash equally for
             * the same country. That is allowed because their equals still tells them apart.
             */
            override fun hashCode(): Int {
                var result = countryCode.hashCode()
                result = 31 * result + countryName.hashCode()
                return result
            }

            override fun toString(): String {
                return "AnvilGarveNex(countryCode=$countryCode, countryName=$countryName)"
            }
        }

        /**
         * The only Kind whose uid suffix uses field data: "Custom" followed by id. visibleFrom,
         * visibleTo, supplier and tintColor may each be null, while collapsed and expanded are
         * always present.
         */
        class Custom(
            val id: String,
            val timelineItemId: String,
            val analyticsTitle: String,
            val templateType: String,
            val visibleFrom: DateTime?,
            val visibleTo: DateTime?,
            val tripItemId: String,
            val supplier: Supplier?,
            val tintColor: Int?,
            val collapsed: CollapsedVariant,
            val expanded: ExpandedVariant,
            val showActionButton: Boolean,
        ) : Kind() {
            /**
             * Compares all twelve fields, and the nested parts use their own equals. A change deep
             * inside an Action therefore makes two Custom kinds unequal, and with them the two
             * outer models.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Custom) return false

                if (id != other.id) return false
                if (timelineItemId != other.timelineItemId) return false
                if (analyticsTitle != other.analyticsTitle) return false
                if (templateType != other.templateType) return false
                if (visibleFrom != other.visibleFrom) return false
                if (visibleTo != other.visibleTo) return false
                if (tripItemId != other.tripItemId) return false
                if (supplier != other.supplier) return false
                if (tintColor != other.tintColor) return false
                if (collapsed != other.collapsed) return false
                if (expanded != other.expanded) return false
                if (showActionButton != other.showActionButton) return false

                return true
            }

            /**
             * Folds the twelve fields in constructor order; nullable DateTime, Supplier and Int
             * fields contribute 0 when null.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + timelineItemId.hashCode()
                result = 31 * result + analyticsTitle.hashCode()
                result = 31 * result + templateType.hashCode()
                result = 31 * result + (visibleFrom?.hashCode() ?: 0)
                result = 31 * result + (visibleTo?.hashCode() ?: 0)
                result = 31 * result + tripItemId.hashCode()
                result = 31 * result + (supplier?.hashCode() ?: 0)
                // A null tintColor and a color of 0 both contribute 0 here, because Int's hash is
                // its value, though equals still separates them.
                result = 31 * result + (tintColor?.hashCode() ?: 0)
                result = 31 * result + collapsed.hashCode()
                result = 31 * result + expanded.hashCode()
                result = 31 * result + showActionButton.hashCode()
                return result
            }

            /**
             * Renders nested parts through their overridden toString, so the output includes the
             * whole card down to its action.
             */
            override fun toString(): String {
                return "Custom(id=$id, timelineItemId=$timelineItemId, analyticsTitle=$analyticsTitle, templateType=$templateType, " +
                        "visibleFrom=$visibleFrom, visibleTo=$visibleTo, tripItemId=$tripItemId, supplier=$supplier, tintColor=$tintColor, " +
                        "collapsed=$collapsed, expanded=$expanded, showActionButton=$showActionButton)"
            }

            /**
             * Needs both iconUrl and title; equality and hash use both fields.
             */
            class Supplier(
                val iconUrl: String,
                val title: String,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Supplier) return false

                    if (iconUrl != other.iconUrl) return false
                    if (title != other.title) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = iconUrl.hashCode()
                    result = 31 * result + title.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Supplier(iconUrl=$iconUrl, title=$title)"
                }
            }

            /**
             * A single-field holder, whose equality and hash reduce to those of the title string.
             */
            class CollapsedVariant(
                val title: String,
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is CollapsedVariant) return false

                    if (title != other.title) return false

                    return true
                }

                override fun hashCode(): Int {
                    return title.hashCode()
                }

                override fun toString(): String {
                    return "CollapsedVariant(title=$title)"
                }
            }

            /**
             * Only title is nullable; the image URL, description, action indication text and
             * action are always present.
             */
            class ExpandedVariant(
                val imageUrl: String,
                val title: String?,
                val descriptionText: String,
                val actionIndicationText: String,
                val action: Action,
            ) {
                /**
                 * Compares all five fields, delegating the action comparison to Action's equals.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ExpandedVariant) return false

                    if (imageUrl != other.imageUrl) return false
                    if (title != other.title) return false
                    if (descriptionText != other.descriptionText) return false
                    if (actionIndicationText != other.actionIndicationText) return false
                    if (action != other.action) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = imageUrl.hashCode()
                    // A null title contributes 0, so the hash is defined whether or not the
                    // expanded card has a title.
                    result = 31 * result + (title?.hashCode() ?: 0)
                    result = 31 * result + descriptionText.hashCode()
                    result = 31 * result + actionIndicationText.hashCode()
                    result = 31 * result + action.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "ExpandedVariant(imageUrl=$imageUrl, title=$title, descriptionText=$descriptionText, " +
                            "actionIndicationText=$actionIndicationText, action=$action)"
                }
            }

            /**
             * title and analyticsTitle are required; packageName, deepLink and websiteUrl are each
             * optional, and nothing in this class requires any of them to be set.
             */
            class Action(
                val title: String,
                val analyticsTitle: String,
                val packageName: String?,
                val deepLink: String?,
                val websiteUrl: String?,
            ) {
                /**
                 * Compares all five fields, so two actions with the same visible title but
                 * different targets are unequal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Action) return false

                    if (title != other.title) return false
                    if (analyticsTitle != other.analyticsTitle) return false
                    if (packageName != other.packageName) return false
                    if (deepLink != other.deepLink) return false
                    if (websiteUrl != other.websiteUrl) return false

                    return true
                }

                /**
                 * Uses the same fold as the other classes, with each absent target contributing 0.
                 */
                override fun hashCode(): Int {
                    var result = title.hashCode()
                    result = 31 * result + analyticsTitle.hashCode()
                    result = 31 * result + (packageName?.hashCode() ?: 0)
                    result = 31 * result + (deepLink?.hashCode() ?: 0)
                    result = 31 * result + (websiteUrl?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Action(title=$title, analyticsTitle=$analyticsTitle, packageName=$packageName, deepLink=$deepLink, " +
                            "websiteUrl=$websiteUrl)"
                }
            }
        }
    }
}
