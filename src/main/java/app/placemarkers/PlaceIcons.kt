/*
 * Maps each PlaceKind to the drawable, optional image URL and colour used to show it. Built-in
 * kinds resolve to fixed drawable and colour resources, and several kinds share one pair.
 * PlaceKind.Place instead looks up its HomeSection through PlaceCategoryUi and is the only branch
 * that can return an iconUrl.
 */
package app.placemarkers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.icons.PlaceCategoryUi
import app.trip.timeline.PlaceKind
import com.emburse.allianz.travel.R

object PlaceIcons {

  @JvmStatic
  fun placeIconFor(context: Context, category: PlaceKind): PlaceIconAndColor {
    // The when is an expression with no else branch, so it must stay exhaustive. A new PlaceKind
    // subtype will fail to compile here until it gets a branch.
    return when (category) {
      PlaceKind.Restaurant -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_restaurant_plain),
        iconUrl = null,
        color = context.getColor(R.color.FlightColor)
      )

      PlaceKind.Museum,
      PlaceKind.Park,
      PlaceKind.Store -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_museum_plain),
        iconUrl = null,
        color = context.getColor(R.color.HotelColor)
      )

      PlaceKind.Station -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_subway_plain),
        iconUrl = null,
        color = context.getColor(R.color.MeetingColor)
      )

      is PlaceKind.Place -> {
        // The icon is null when PlaceCategoryUi supplies no iconId, and the URL is passed through
        // unchanged.
        val homeSection = category.category
        val placeIcon = PlaceCategoryUi.getPlaceIcon(homeSection)
        val placeColor = PlaceCategoryUi.getPlaceColor(context, homeSection)
        PlaceIconAndColor(
          icon = placeIcon.iconId?.let(context::getDrawable),
          iconUrl = placeIcon.iconUrl,
          color = placeColor
        )
      }

      PlaceKind.Stadium -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_stadium_plain),
        iconUrl = null,
        color = context.getColor(R.color.OfficeColor)
      )

      PlaceKind.Hospital -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_doctor_plain),
        iconUrl = null,
        color = context.getColor(R.color.TrainColor)
      )

      PlaceKind.Hotel -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_notification_plain),
        iconUrl = null,
        color = context.getColor(R.color.CarServiceColor)
      )

      PlaceKind.Work,
      PlaceKind.Home -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_work_plain),
        iconUrl = null,
        color = context.getColor(R.color.CarRentalColor)
      )

      is PlaceKind.PlaceCategory -> PlaceIconAndColor(
        icon = context.getDrawable(R.drawable.icons_transport_plain),
        iconUrl = null,
        color = context.getColor(R.color.TransportColor)
      )
    }
  }

  /**
   * icon may be null, since Context.getDrawable is nullable and the Place branch may have no
   * iconId. color holds a resolved colour value, not a resource ID.
   */
  data class PlaceIconAndColor(
    val icon: Drawable?,
    val iconUrl: String?,
    @ColorInt val color: Int
  )
}
