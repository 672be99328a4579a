/*
 * Handles a click from one of three detail activities, chosen by kind. Car service and train
 * details launch PrireTroActivity with the given name and coordinate as the destination, and
 * meeting details show an address dialog instead. target, payload and kind must match, because
 * each branch casts target and payload to the types that branch needs.
 */
package app.navigation3

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.extensions.startActivityNewTask
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import app.ui.base.DetailHost
import address.ui.AddressDialogFragment
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

class NavigationClickListener(
    val target: DetailHost<*>,
    val name: String,
    val coordinate: CoordinatePresentationModel,
    val payload: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 0 or 1 falls to the train branch, so an unknown kind is handled as a
        // train screen.
        when (kind) {
            NAVIGATE_FROM_CAR_SERVICE -> {
                val details = target as CarServiceDetailActivity
                // payload must be a DateTime here; a null or any other value makes the cast throw.
                val dateTime = payload as DateTime

                details.analytics().track(TimelineEvent.BookEvent.Zoom)
                val intent = Intent().setClass(details, PrireTroActivity::class.java)
                // The cast selects the Parcelable overload of putExtra, so fromLocation is stored
                // with a null value; a bare null would be ambiguous between overloads.
                intent.putExtra("fromLocation", null as Parcelable?)
                intent.putExtra(
                    "toLocation",
                    PrireTroLocation(
                        name = name,
                        coordinate = CoordinateViewModel(coordinate.latitude, coordinate.longitude)
                    )
                )
                intent.putExtra("nextTimelineItemStartDateTime", dateTime)
                intent.putExtra("addType", PrireTroAddType.AddNew)
                details.startActivityNewTask(intent)
            }
            NAVIGATE_FROM_MEETING -> {
                val details = target as MeetingDetailActivity
                // Here payload must be a String, the address text handed to the dialog.
                val address = payload as String

                AddressDialogFragment.AddressDialogLauncher.show(
                    details,
                    name,
                    details.coordinateMapper.mapToViewModel(coordinate),
                    address
                )
                // Tracking comes after the dialog is shown, as in the train branch, whereas the
                // car service branch tracks before starting the activity.
                details.analytics().track(TimelineEvent.HoverEvent.MenuSelectAll)
            }
            else -> {
                val details = target as TrainDetailActivity
                val dateTime = payload as DateTime

                val intent = Intent().setClass(details, PrireTroActivity::class.java)
                intent.putExtra("fromLocation", null as Parcelable?)
                intent.putExtra(
                    "toLocation",
                    PrireTroLocation(
                        name = name,
                        coordinate = CoordinateViewModel(coordinate.latitude, coordinate.longitude)
                    )
                )
                intent.putExtra("nextTimelineItemStartDateTime", dateTime)
                intent.putExtra("addType", PrireTroAddType.AddNew)
                details.startActivityNewTask(intent)
                details.analytics().track(TimelineEvent.ScreenEvent.ScreenResumed)
            }
        }
    }

    private companion object {

        private const val NAVIGATE_FROM_CAR_SERVICE = 0
        private const val NAVIGATE_FROM_MEETING = 1
    }
}
