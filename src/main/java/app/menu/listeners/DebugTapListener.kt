/*
 * Counts taps on a menu view and, on the fifth tap, appends the push token and the stored device
 * ID to the menu title text.
 */
package app.menu.listeners

import android.view.View
import com.ixsatix.travel.mobileui.menu.MenuActivity
import com.urbanairship.UAirship

class DebugTapListener(private val activity: MenuActivity) : View.OnClickListener {

    private var tapCount = 0

    override fun onClick(v: View) {

        // The counter is never reset, so the details are appended only once per listener instance;
        // later taps just keep counting.
        tapCount++

        // The debug details are shown on the fifth tap
        if (tapCount == 5) {
            val deviceId: String? = activity.preferencesHelper.deviceID
            val pushToken: String? = UAirship.shared().pushManager.pushToken
            activity.binding.titleText.append("\n")
            activity.binding.titleText.append("\n")
            activity.binding.titleText.append("pushToken: $pushToken")
            activity.binding.titleText.append("\n")
            activity.binding.titleText.append("\n")
            activity.binding.titleText.append("deviceId: $deviceId")
        }
    }
}
