/*
 * Opens PrireTroActivity to add a new entry that ends at a named coordinate and is tied to the
 * next timeline item's start time. The from-location is left empty. The intent is launched through
 * startActivityNewTask, and the dismiss event is recorded only after the launch.
 */
package app.ui.actions

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.extensions.startActivityNewTask
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

class PrireTroClickListener(private val activity: PlaceDetailActivity,
                                   private val toName: String,
                                   private val toCoordinate: CoordinatePresentationModel,
                                   private val dateTime: DateTime) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            // The latitude and longitude are copied into a CoordinateViewModel, so the extra
            // carries a new object rather than the presentation model.
            val prireTroLocation = PrireTroLocation(toName, CoordinateViewModel(toCoordinate.latitude, toCoordinate.longitude))
            val addType = PrireTroAddType.AddNew
            val intent = Intent().setClass(this, PrireTroActivity::class.java)
            // The cast picks the Parcelable overload, so the fromLocation key is present but null.
            intent.putExtra("fromLocation", null as Parcelable?)
            intent.putExtra("toLocation", prireTroLocation)
            // Joda DateTime is Serializable, so this resolves to the Serializable overload of
            // putExtra.
            intent.putExtra("nextTimelineItemStartDateTime", dateTime)
            intent.putExtra("addType", addType)
            startActivityNewTask(activity, intent)
            // Tracking comes after the launch call, which is the reverse of the order used by the
            // other place listeners.
            tracker().track(TimelineEvent.DismissEvent.SourceRenamed.instance)
        }
    }
}
