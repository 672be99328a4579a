package auth

import android.webkit.ValueCallback

/** Result of a CookieManager removal before MSAL sign-in; nothing to do with it. */
class CookieRemovedCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = Unit
}
