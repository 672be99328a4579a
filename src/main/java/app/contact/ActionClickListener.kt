package app.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens the dialer with a contact number (the car service's call button). */
class ActionClickListener(
    private val contactUsNumber: String,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactUsNumber")))
    }
}
