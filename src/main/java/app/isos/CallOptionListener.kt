/*
 * Handles taps on the suggestion rows of the assistance center list by option id. Id 0 starts a
 * location-based country lookup and asks for the location permissions first if any is missing. Ids
 * 1 and 2 dial the fallback center stored under that id in the activity's assistanceCentersById
 * map. SuggestionsBuilder writes those map entries, and only when their number string is
 * non-empty.
 */
package app.isos

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity

class CallOptionListener(val activity: IsosAssistanceCenterListActivity) : OptionClickListener {

    override fun onClick(optionId: Int) {
        if (optionId == 0) {
            val permissions = IsosAssistanceCenterListActivity.locationPermissions
            var allGranted = true
            for (permission in permissions) {
                // The location lookup runs only if every listed permission is granted.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                activity.fetchCountryForLocation()
                return
            }
            // Both the rationale branch and the later fallback request the same permission array
            // with the same request code. The outcome is therefore one identical request either
            // way; the loop only decides which call site makes it.
            var requested = false
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    ActivityCompat.requestPermissions(activity, permissions, 45634)
                    requested = true
                    break
                }
            }
            if (!requested) {
                ActivityCompat.requestPermissions(activity, permissions, 45634)
            }
            return
        }
        // A missing map entry shows an error with false as its second argument instead of dialing.
        // Ids other than 0, 1 and 2 fall through and do nothing.
        if (optionId == 1) {
            val assistanceCenter = activity.assistanceCentersById[1]
            if (assistanceCenter != null) {
                IsosAssistanceCenterListActivity.dialCenter(activity, assistanceCenter)
            } else {
                activity.showError(null, false)
            }
        } else if (optionId == 2) {
            val assistanceCenter = activity.assistanceCentersById[2]
            if (assistanceCenter != null) {
                IsosAssistanceCenterListActivity.dialCenter(activity, assistanceCenter)
            } else {
                activity.showError(null, false)
            }
        }
    }
}
