/*
 * Does the same as AddTransferClickListener: it opens the transfer-adding screen with the rental
 * location as destination, no origin and the given DateTime. The only difference is the logged
 * event, which marks the tap as a transfer after the rental, so analytics can tell the two buttons
 * apart.
 */
package app.clicklisteners

import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import app.extensions.startActivityNewTask
import org.joda.time.DateTime

class AddTransferFromRentalClickListener(
        private val activity: CarRentalDetailActivity,
        private val toName: String,
        private val toCoordinate: CoordinatePresentationModel,
        private val dateTime: DateTime) : View.OnClickListener {

    /** (activity, location, coordinate, date), as the car rental screen names them. */
    companion object {
        operator fun invoke(
            activity: CarRentalDetailActivity,
            location: String,
            coordinate: CoordinatePresentationModel,
            date: DateTime
        ): AddTransferFromRentalClickListener = AddTransferFromRentalClickListener(activity, location, coordinate, date)
    }

    override fun onClick(v: View?) {
        // The null origin and AddNew type mean the screen creates a new transfer that has only its
        // destination preset.
        val fromLocation: PrireTroLocation? = null
        val toLocation = PrireTroLocation(toName, CoordinateViewModel(toCoordinate.latitude, toCoordinate.longitude))
        val addType = PrireTroAddType.AddNew
        val intent = Intent().setClass(activity, PrireTroActivity::class.java)
        intent.putExtra("fromLocation", fromLocation)
        intent.putExtra("toLocation", toLocation)
        // The extra keys match those in AddTransferClickListener, so the target screen handles
        // both launches the same way.
        intent.putExtra("nextTimelineItemStartDateTime", dateTime)
        intent.putExtra("addType", addType)
        activity.startActivityNewTask(intent)
        // This event name is the only thing that differs from the preview listener.
        activity.analytics().logEvent(TimelineEvent.CarRental.TransferAfterButtonTapped)
    }

}
