/*
 * One click listener for two screens. Each public constructor fixes the type, and type chooses how
 * the stored fields are read in onClick. Type 0 dials from the contact card; type 1 opens the
 * address dialog on the place detail screen.
 */
package app.contact2

import android.view.View
import androidx.fragment.app.FragmentActivity
import address.ui.AddressDialogFragment
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity

/**
 * The private constructor lets only the two public constructors set type, so type always matches
 * the runtime classes of target and extra.
 */
class MultiActionClickListener private constructor(private val type: Int, private val name: String, private val address: String, private val target: Any, private val extra: Any) : View.OnClickListener {

    constructor(target: ContactCardView, extra: LorvaLorActivity, name: String, address: String)
            : this(0, name, address, target, extra)

    constructor(target: PlaceDetailActivity, name: String, extra: CoordinatePresentationModel, address: String)
            : this(1, name, address, target, extra)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val cardView = target as ContactCardView
                val activity = extra as FragmentActivity
                // In this branch the name field is the number given to the call dialog, and the
                // address field is reported with the "call" action.
                cardView.showCallDialog(activity, name)
                cardView.listener?.onCallClicked("call", address)
            }
            else -> {
                val activity = target as PlaceDetailActivity
                val item = extra as CoordinatePresentationModel
                // Sends the SourceDragged event first, then shows the address dialog with the
                // name, the mapped coordinate and the address.
                activity.tracker.onResultReceived(TimelineEvent.DismissEvent.SourceDragged)
                AddressDialogFragment.show(activity, name, activity.coordinateMapper.toViewModel(item), address)
            }
        }
    }
}
