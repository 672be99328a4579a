/*
 * Contract for an external flow. It resolves a URL, builds the launch Intent, passes the
 * ActivityResult to a Google auth handler and registers refresh callbacks by key.
 */
package launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.auth3.RefreshTokenCallback
import launcher.GoogleAuthResultHandler

interface ExternalResultLauncher {
  fun resolveUrl(url: String): Any
  fun createIntent(): Intent
  fun handleResult(result: ActivityResult, useCase: GoogleAuthResultHandler)
  fun registerCallback(key: String, authCallback: RefreshTokenCallback)
}
