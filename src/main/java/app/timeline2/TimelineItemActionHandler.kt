/*
 * Carries out the actions offered on trip item rows. These are opening the dialer with a phone
 * number, confirming and deleting an item, opening discover at a coordinate, showing an address
 * dialog, and starting the ride booking screen either as a new entry or for replanning an existing
 * trip item. Each branch reads its data from the action's type, so that type decides both what
 * happens and which fields are available.
 */
package app.timeline2

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.cards.TripTimeViewHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import address.ui.AddressDialogFragment
import timeline.ActionViewModel

class TimelineItemActionHandler(private val activity: TimelineActivity) : TripTimeViewHolder.ActionListener {

    override fun onAction(action: ActionViewModel) {
        when (action.type) {
            is ActionViewModel.ActionType.CallAction ->
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.type.phoneNumber}")))
            is ActionViewModel.ActionType.DeleteAction -> {
                // The item is deleted only through the dialog's positive button, whose listener
                // gets the activity and the item's identifier. The Cancel button uses
                // TimelineDialogDismissListener.
                val tripId = action.type.identifier
                with(activity) {
                    AlertDialog.Builder(this)
                            .setMessage(getString(R.string.AreYouSureYouWantToDelete))
                            .setPositiveButton(R.string.YES, TripItemDeleteClickListener(this, tripId))
                            .setNegativeButton(R.string.Cancel, TimelineDialogDismissListener())
                            .create()
                            .show()
                }

            }
            is ActionViewModel.ActionType.DiscoverAction ->
                DiscoverActivity.Launcher.start(activity, action.type.coordinate.latitude, action.type.coordinate.longitude, null, false, 56)

            is ActionViewModel.ActionType.ShowTaxiDriverAction -> AddressDialogFragment.openDialog(activity, action.type.title, action.type.coordinate, action.type.body)
            is ActionViewModel.ActionType.TakeMeThereAction -> {
                // The pickup is set only when the from coordinate exists and the from name is
                // non-empty; otherwise the booking screen gets null for it.
                val pickup = if (action.type.from != null && action.type.fromName != null && action.type.fromName.isNotEmpty())
                    PrireTroLocation(action.type.fromName, action.type.from) else null

                PrireTroActivity.Launcher.start(
                        context = activity,
                        pickup = pickup,
                        dropoff = PrireTroLocation(action.type.toName, action.type.to),
                        dateTime = action.type.date,
                        addType = PrireTroAddType.AddNew
                )
            }
            is ActionViewModel.ActionType.ReplanTakeMeThereAction -> {
                // The pickup rule is the same as above. Here startForTripItem receives the
                // tripItemId and no AddNew type, so the booking is tied to the existing trip item.
                val pickup = if (action.type.from != null && action.type.fromName != null && action.type.fromName.isNotEmpty())
                    PrireTroLocation(action.type.fromName, action.type.from) else null

                PrireTroActivity.Launcher.startForTripItem(
                        activity,
                        pickup,
                        PrireTroLocation(action.type.toName, action.type.to),
                        action.type.date,
                        action.type.tripItemId
                )
            }
        }
    }

}
