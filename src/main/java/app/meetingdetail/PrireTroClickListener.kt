/*
 * On click, opens PrireTroActivity from a meeting detail screen. It passes the meeting's name and
 * coordinate as the destination, a null origin, the given time as the next timeline item's start,
 * and AddNew as the add type. It then records an analytics event.
 */
package app.meetingdetail

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.extensions.startActivityNewTask
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import org.joda.time.DateTime

class PrireTroClickListener(
    private val activity: MeetingDetailActivity,
    private val toName: String,
    private val toCoordinate: CoordinatePresentationModel,
    private val dateTime: DateTime
) : View.OnClickListener {
    override fun onClick(v: View) {
        val location = PrireTroLocation(
            toName,
            CoordinateViewModel(toCoordinate.latitude, toCoordinate.longitude)
        )
        val addType = PrireTroAddType.AddNew
        val intent = Intent().setClass(activity, PrireTroActivity::class.java)
        // Casting null to Parcelable? selects the Parcelable overload of putExtra. A bare null
        // would match several overloads and not compile.
        intent.putExtra("fromLocation", null as Parcelable?)
        intent.putExtra("toLocation", location)
        intent.putExtra("nextTimelineItemStartDateTime", dateTime)
        intent.putExtra("addType", addType)
        activity.startActivityNewTask(intent)
        activity.analyticsTracker.track(TimelineEvent.HoverEvent.MenuMarkRead)
    }
}
