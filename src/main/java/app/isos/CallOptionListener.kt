package app.isos

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity

class CallOptionListener(val activity: IsosAssistanceCenterListActivity) : OptionClickListener {

    override fun onClick(i: Int) {
        // Option ids match the suggestion ids: 0 is the current location, 1 is inside US/Canada
        // and 2 is outside. Any other id is ignored.
        if (i == 0) {
            val strArr = IsosAssistanceCenterListActivity.locationPermissions
            var z = true
            for (permission in strArr) {
                // The location lookup runs only if every listed permission is granted.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    z = false
                    break
                }
            }
            if (z) {
                activity.fetchCountryForLocation()
                return
            }
            // Both paths request the same permissions with code 45634, and the result comes back
            // to the activity under that code.
            var z2 = false
            for (permission in strArr) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    ActivityCompat.requestPermissions(activity, strArr, 45634)
                    z2 = true
                    break
                }
            }
            if (!z2) {
                ActivityCompat.requestPermissions(activity, strArr, 45634)
            }
            return
        }
        // If no center is stored for the id, showError(null, false) runs instead of dialing.
        if (i == 1) {
            val assistanceCenter = activity.assistanceCentersById[1]
            if (assistanceCenter != null) {
                IsosAssistanceCenterListActivity.dialCenter(activity, assistanceCenter)
            } else {
                activity.showError(null, false)
            }
        } else if (i == 2) {
            val assistanceCenter2 = activity.assistanceCentersById[2]
            if (assistanceCenter2 != null) {
                IsosAssistanceCenterListActivity.dialCenter(activity, assistanceCenter2)
            } else {
                activity.showError(null, false)
            }
        }
    }
}
