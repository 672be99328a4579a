package msalauth

import android.webkit.ValueCallback

/** Result of CookieManager.removeSessionCookies; nothing to do with it. */
class SessionCookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = Unit
}
