/*
 * Gives accessibility services a labelled click action for the airport map, and runs that action
 * by opening the map at the stored coordinates. Every other action goes to the default handling.
 */
package app.flightdetail

import app.flightdetail2.openAirportMap
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class AirportMapAccessibilityDelegate(
    val activity: FlightDetailActivity,
    val latitude: Double,
    val longitude: Double
) : View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    // The spoken label is the localized Open and AirportMap strings joined by a space.
    info.addAction(
        AccessibilityNodeInfo.AccessibilityAction(
            AccessibilityNodeInfo.ACTION_CLICK,
            "${activity.getString(R.string.Open)} ${activity.getString(R.string.AirportMap)}"
        )
    )
  }

  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
      if (action == AccessibilityNodeInfo.ACTION_CLICK) {
        activity.presenter.openAirportMap(latitude, longitude)
        true
      } else {
        super.performAccessibilityAction(host, action, args)
      }
}
