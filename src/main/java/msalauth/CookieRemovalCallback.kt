package msalauth

import android.webkit.ValueCallback

/** Result of CookieManager.removeAllCookies; nothing to do with it. */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = Unit
}
