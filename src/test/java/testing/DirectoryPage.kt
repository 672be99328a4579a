package testing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import travelstub.BackendStub
import travelstub.signInAtDirectory
import java.util.concurrent.TimeUnit

/**
 * The browser step of an MSAL sign-in (no browser on the device, so the SDK signs in in its own web view):
 * the SDK's sign-in screen, started with [start], loads the directory's page; there [email] signs in, and
 * the page sends the web view to the app's msauth:// redirect, which the SDK's web view client takes.
 * Returns the page's address.
 */
fun signInOnDirectoryPage(backend: BackendStub, start: Intent, email: String): Uri {
    val screen = Robolectric.buildActivity(AuthorizationActivity::class.java, start).setup().get()
    repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    fun find(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val web = find(screen.window.decorView)!!
    val page = shadowOf(web).lastLoadedUrl
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, backend.signInAtDirectory(page, email))
    return Uri.parse(page)
}
