/*
 * Clears pendingAccount, so the result handler selects whichever account comes back, then launches
 * the Google authorization intent.
 */
package calendar.account

import android.content.Intent
import android.view.View

internal class SignInWithGoogleClick(
    private val fragment: ManageCalendarsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.pendingAccount = null
        val intent: Intent = fragment.googleAppAuth.createIntent()
        fragment.activityLauncher.launch(intent)
    }
}
