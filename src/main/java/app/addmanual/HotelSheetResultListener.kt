/*
 * Handles the hotel action sheet's result: on an OK result, pressedButton 0 opens the stored URL
 * through openContactUrl, and 1 starts AddHotelActivity and then hides the dialog.
 */
package app.addmanual

import android.app.Activity
import android.content.Intent
import app.actionsheet.ActionSheetResultCallback
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity

class HotelSheetResultListener(
    val dialog: AddManualDialog,
    val url: String
) : ActionSheetResultCallback {

    override fun onResult(resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra gives -1, so nothing happens.
            val selectedItem = data.getIntExtra("pressedButton", -1)
            when (selectedItem) {
                // Book a hotel
                0 -> dialog.openContactUrl(url)
                // Add a booked hotel
                1 -> {
                    AddHotelActivity.start(dialog.requireContext())
                    dialog.hideSheet()
                }
            }
        }
    }
}
