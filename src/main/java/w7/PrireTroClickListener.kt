/*
 * On a click, launches the PrireTro screen to add a new entry heading to the hotel. The
 * destination is built from the name and coordinate, and no starting location is given. The given
 * date-time is passed as the next timeline item's start. The click is tracked after the launch.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.extensions.launchActivity
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

class PrireTroClickListener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val toName: String,
  @JvmField val toCoordinate: CoordinatePresentationModel,
  @JvmField val dateTime: DateTime
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val location = PrireTroLocation(
      toName,
      CoordinateViewModel(toCoordinate.latitude, toCoordinate.longitude)
    )
    val addType = PrireTroAddType.AddNew
    val intent = Intent().setClass(activity, PrireTroActivity::class.java)
    // The null is cast to Parcelable? so that the Parcelable overload of putExtra is chosen for
    // the empty start location.
    intent.putExtra("fromLocation", null as Parcelable?)
    intent.putExtra("toLocation", location)
    intent.putExtra("nextTimelineItemStartDateTime", dateTime)
    intent.putExtra("addType", addType)
    launchActivity(activity, intent)
    activity.tracker.track(HotelAnalyticsEvents.HotelDetail.PrireTroClicked)
  }
}
