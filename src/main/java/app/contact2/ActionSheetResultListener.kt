/*
 * Handles the result of the phone-number action sheet. Only an OK result does anything: it reads
 * the "pressedButton" extra and opens the card's call dialog with the day number or the
 * out-of-hours number.
 */
package app.contact2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.actionsheet.ActionSheetResultCallback
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView

class ActionSheetResultListener(private val cardView: ContactCardView, private val activity: FragmentActivity, private val dayNumber: String, private val outOfHoursNumber: String) : ActionSheetResultCallback {
    override fun onResult(resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            val btn = data.getIntExtra("pressedButton", -1)
            // Index 0 dials the day number; any other value, including the -1 default when the
            // extra is missing, dials the out-of-hours number.
            if (btn == 0) {
                cardView.showCallDialog(activity, dayNumber)
            } else {
                cardView.showCallDialog(activity, outOfHoursNumber)
            }
        }
    }
}
