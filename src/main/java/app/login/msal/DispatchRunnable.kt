package app.login.msal

import android.app.Activity
import android.content.Intent
import com.ixsatix.travel.mobileui.login.msal.MsalActivity

/**
 * kind 0 expects an MsalActivity and an Intent payload, and starts it. (The other kind of the
 * decompiled class ran YubiKit's own YubiKeyPromptActivity code, which the served yubikit library
 * supplies; no app code uses it.) A mismatch throws ClassCastException.
 */
class DispatchRunnable(private val payload: Any, private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (activity as MsalActivity).startActivity(payload as Intent)
        }
    }
}
