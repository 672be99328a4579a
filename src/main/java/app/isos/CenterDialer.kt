/*
 * Opens the phone dialer prefilled with the selected center's number by building a tel: URI from
 * its phoneNumber. ACTION_DIAL only fills in the dialer, so the user still places the call.
 */
package app.isos

import android.content.Intent
import android.net.Uri
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.data.isos.AssistanceCenter

class CenterDialer(val activity: IsosAssistanceCenterListActivity) : AssistanceCenterListener {

    override fun onAssistanceCenterSelected(assistanceCenter: AssistanceCenter) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + assistanceCenter.phoneNumber)))
    }
}
