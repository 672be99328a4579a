/*
 * Dialog callback that finishes the given carbon footprint activity when the message dialog's
 * confirm action fires.
 */
package app.carbonfootprint2

import app.fragment.injection.MessageDialogFragment
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity

class ActivityFinishCallback(private val activity: CarbonFootprintActivity) : MessageDialogFragment.MessageDialogCallbacks() {
    override fun onConfirm() {
        activity.finish()
    }
}
