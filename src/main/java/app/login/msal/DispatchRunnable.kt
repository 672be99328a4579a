package app.login.msal

import android.app.Activity
import android.content.Intent
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import nfc.transport.TransportTask

/**
 * kind 0 expects an MsalActivity and an Intent payload. Any other kind expects a
 * YubiKeyPromptActivity and a TransportTask. A mismatch throws ClassCastException.
 */
class DispatchRunnable(private val payload: Any, private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (activity as MsalActivity).startActivity(payload as Intent)
            else -> {
                val promptActivity = activity as YubiKeyPromptActivity
                val task = payload as TransportTask
                promptActivity.runOnUiThread(androidx.compose.material.ripple.a_2(promptActivity, 5))
                val onReleased = androidx.fragment.app.e(promptActivity, 4)
                // Marked released before the task is queued on its executor.
                task.released.set(true)
                task.executor.submit(androidx.room.i_2(task, onReleased))
            }
        }
    }
}
