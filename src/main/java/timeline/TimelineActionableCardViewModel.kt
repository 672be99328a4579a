/*
 * Holds everything one actionable timeline card shows, plus the action behind its button as a
 * sealed ActionableKind. The companion invoke takes a second set of parameter names and forwards
 * them to the primary constructor, so both naming schemes build the same immutable value.
 * ActionableKind adds its own companion factories beside its subclasses. TransportOptions exposes
 * alias getters over its stored fields.
 */
package timeline

import android.text.SpannedString
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.ixrelix.TimelineActionableAnalyticsModel
import app.trip.items.TripItemType
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

/**
 * The icon and detail image each have two nullable sources, a drawable resource and a url. Nothing
 * here requires either one to be set.
 */
data class TimelineActionableCardViewModel(
    val kind: ActionableKind,
    val identifier: String,
    @ColorInt val color: Int,
    @DrawableRes val icon: Int?,
    val iconUrl: String? = null,
    val iconTint: Int? = null,
    val name: String,
    val headerText: String,
    val contentTitle: String?,
    val contentDescription: SpannedString,
    @DrawableRes val detailImage: Int?,
    val detailImageUrl: String? = null,
    val buttonExplanationText: String?,
    val buttonText: String?,
    val showActionButton: Boolean,
    val analyticsModel: TimelineActionableAnalyticsModel) {

      /**
       * The arguments pass through by position in the primary constructor's order, with only
       * analyticsModel named. Swapping two neighbours of the same type, such as headerTitle and
       * headerText (both String), would compile but mislabel the card.
       */
      companion object {
          /**
           * The card under the names its mapper (app.timeline3.TimelineItemActionableMapper) gives
           * the fields: uid is the identifier, tintColor the colour, iconRes/brandIcon the icon
           * (drawable or supplier icon url), headerTitle the name over the header text,
           * actionableTitle/actionableText the content, actionDetailsImageRes/imageUrl the detail
           * image, actionTitle the explanation over the button and actionMessage the button text.
           */
          operator fun invoke(
              kind: ActionableKind,
              uid: String,
              @ColorInt tintColor: Int,
              @DrawableRes iconRes: Int?,
              brandIcon: String? = null,
              iconTint: Int? = null,
              headerTitle: String,
              headerText: String,
              actionableTitle: String?,
              actionableText: SpannedString,
              @DrawableRes actionDetailsImageRes: Int?,
              imageUrl: String? = null,
              actionTitle: String?,
              actionMessage: String?,
              showActionButton: Boolean,
              analytics: TimelineActionableAnalyticsModel
          ) = TimelineActionableCardViewModel(
              kind, uid, tintColor, iconRes, brandIcon, iconTint, headerTitle, headerText, actionableTitle,
              actionableText, actionDetailsImageRes, imageUrl, actionTitle, actionMessage, showActionButton, analyticsModel = analytics
          )
      }

      /**
       * Each subclass carries only the data its action needs. Because the hierarchy is sealed, a
       * when over ActionableKind can be exhaustive, and adding a subclass breaks the compile of
       * such whens until the new case is handled.
       */
      sealed class ActionableKind {
          data class ReviewCoffeeBar(val applicationId: String) : ActionableKind()
          data class ReviewArt(val applicationId: String) : ActionableKind()
          data class ReviewOffice(val applicationId: String) : ActionableKind()
          data class ReviewShop(val applicationId: String) : ActionableKind()
          data class ReviewSight(val applicationId: String) : ActionableKind()
          data class ReviewHotel(val applicationId: String) : ActionableKind()
          data class ReviewRestaurant(val applicationId: String) : ActionableKind()
          data class Custom(val tripItemId: String, val actionableId: String, val packageName: String?, val deepLink: String?, val websiteUrl: String?) : ActionableKind()
          data class IsosGarveNex(val countryCode: String) : ActionableKind()
          data class AnvilGarveNex(val countryCode: String) : ActionableKind()
          data class OnlineCheckIn(val url: String, val flightNumber: String?, val flightReference: String?, val eTicketNumber: String?, val bookingReference: String?, val airlineName: String?) : ActionableKind()
          data class Explore(val coordinate: CoordinateViewModel, val type: TripItemType) : ActionableKind()
          /**
           * These three are singletons with no data, so each needs no arguments and has exactly
           * one instance.
           */
          object Dismiss : ActionableKind()
          object OpenDetails : ActionableKind()
          object NoAction : ActionableKind()
          /**
           * Only the origin side is nullable. The destination name, destination coordinate and
           * start time are always required.
           */
          data class TransportOptions(
              val fromName: String?,
              val fromCoordinate: CoordinateViewModel?,
              val toName: String,
              val toCoordinate: CoordinateViewModel,
              val startDateTime: DateTime) : ActionableKind() {
              /** Origin and destination first, then their names and the departure time. */
              constructor(from: CoordinateViewModel?, to: CoordinateViewModel, fromName: String?, toName: String, date: DateTime) :
                  this(fromName, from, toName, to, date)

              // These getters add no state. Each one returns a stored field, so from,
              // pickupCoordinate and fromCoordinate always agree. They take no part in equals,
              // hashCode or copy, which use only the primary constructor properties.
              val from: CoordinateViewModel? get() = fromCoordinate
              val to: CoordinateViewModel get() = toCoordinate
              val date: DateTime get() = startDateTime
              val pickup: String? get() = fromName
              val pickupCoordinate: CoordinateViewModel? get() = fromCoordinate
              val dropoff: String get() = toName
              val dropoffCoordinate: CoordinateViewModel get() = toCoordinate
              val dateTime: DateTime get() = startDateTime
          }
          /**
           * Every field is required, and nothing here checks that departureDateTime comes before
           * arrivalDateTime.
           */
          data class Cancelled(
              val airlineCode: String,
              val flightNumber: String,
              val departureAirportCode: String,
              val arrivalAirportCode: String,
              val departureDateTime: DateTime,
              val arrivalDateTime: DateTime) : ActionableKind()

          /** The kinds under TimelineItemActionableMapper's names (webUrl = websiteUrl; review kinds before they carry their id). */
          companion object {
              /**
               * The named argument websiteUrl matches only the data class constructor's parameter
               * list. That makes this inner Custom call build the instance rather than call this
               * function again.
               */
              fun Custom(tripItemId: String, actionableId: String, packageName: String?, deepLink: String?, webUrl: String?) =
                  Custom(tripItemId, actionableId, packageName, deepLink, websiteUrl = webUrl)
              /**
               * Each no-argument review factory fills applicationId with the same fixed value. Two
               * results for the same kind therefore compare equal under data-class equality.
               */
              fun ReviewCoffeeBar() = ReviewCoffeeBar("")
              fun ReviewArt() = ReviewArt("")
              fun ReviewOffice() = ReviewOffice("")
              fun ReviewShop() = ReviewShop("")
              fun ReviewSight() = ReviewSight("")
              fun ReviewHotel() = ReviewHotel("")
              fun ReviewRestaurant() = ReviewRestaurant("")
          }
    }
}
