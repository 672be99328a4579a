package com.ixsatix.travel.mobileui.login.auth0

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.webkit.URLUtil

import androidx.viewbinding.ViewBinding

import auth0account.Auth0Account
import auth0base.Auth0BaseActivity
import app.auth.callbacks.Auth0CredentialsCallback
import auth0login.LoginPresenter
import auth0login.LoginView
import authapi.AuthApiClient
import authapi.AuthException
import credentials.CredentialsStore
import credentials.PreferencesStorage
import app.binding.SamlActivityBinding
import dialog.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.fragment.injection.MessageDialogFragment
import extensions.setOnSafeClickListener
import webauth.OAuthFlow
import webauth.Pkce
import webauth.WebAuthLauncher

import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.BrowserPicker
import com.auth0.android.provider.CustomTabsOptions
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.Locale

import javax.inject.Inject

/**
 * Single sign-on screen that opens the Auth0 authorize page in a browser tab using the PKCE code
 * flow.
 */
class Auth0LoginActivity : Auth0BaseActivity(), LoginView {

    override fun getScreenName(): String = "SingleSignOn"

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return SamlActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getViewBinding() as SamlActivityBinding
        val description = getString(R.string.SAMLSPDescriptionText).replace(
            "{company}",
            getString(R.string.companyName)
        )
        binding.description.text = description
        // Must be assigned before the login button is tapped and before authenticator is first
        // read, since both use this lateinit property.
        account = Auth0Account(
            clientId = getString(R.string.auth0ClientId),
            domain = getString(R.string.auth0Domain)
        )

        (getViewBinding() as SamlActivityBinding).loginButton.setOnSafeClickListener {
            val activity = this@Auth0LoginActivity
            val auth0Account = account
            var callbackUri: String? = null
            val requestParameters = LinkedHashMap<String, String>()
            val requestHeaders = LinkedHashMap<String, String>()
            val options = CustomTabsOptions(BrowserPicker(0))
            val scheme = "auth0".lowercase(Locale.ROOT)
            if ("auth0" != scheme) {
                Log.w(
                    WebAuthLauncher.tag,
                    "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase."
                )
            }
            requestParameters["scope"] = "openid profile offline_access email"
            val callback = Auth0CredentialsCallback(activity)
            // Cleared first so that, when no browser is found, no manager from an earlier attempt
            // stays registered.
            WebAuthLauncher.currentManager = null
            if (options.a(activity.packageManager) == null) {
                callback.onFailure(
                    AuthException(
                        "a0.browser_not_available",
                        "No compatible Browser application is installed."
                    )
                )
            } else {
                val manager = OAuthFlow(auth0Account, callback, requestParameters, options)
                val managerHeaders = manager.headers
                managerHeaders.putAll(requestHeaders)
                manager.pkce = null
                manager.leeway = null
                val empty = TextUtils.isEmpty(null)
                val apiClient = manager.apiClient
                manager.issuer = if (empty) apiClient.account.getDomainUrl() else null
                // Registered before the browser is opened; on the no-browser branch it stays null.
                WebAuthLauncher.currentManager = manager

                // Callback URI: <domain> with the "auth0" scheme and /android/<package>/callback
                val packageName = activity.applicationContext.packageName
                val domainUrl = auth0Account.getDomainUrl()
                if (!URLUtil.isValidUrl(domainUrl)) {
                    Log.e("d", "The Domain is invalid and the Callback URI will not be set. You used: $domainUrl")
                } else {
                    val uri = Uri.parse(domainUrl).buildUpon().scheme("auth0").appendPath("android")
                        .appendPath(packageName).appendPath("callback").build()
                    Log.v("d", "The Callback URI is: $uri")
                    callbackUri = uri.toString()
                }
                // Requires a valid domain. Otherwise callbackUri is still null and this throws
                // NullPointerException.
                val redirectUri = callbackUri!!

                val parameters = manager.parameters
                parameters["scope"] = if (parameters.containsKey("scope")) {
                    com.auth0.android.request.internal.j_2.a(parameters.getValue("scope"))
                } else {
                    "openid profile email"
                }
                // pkce was cleared above, so every tap makes a new verifier. Under S256 the
                // challenge is the base64url SHA-256 of that verifier, and the code exchange has
                // to send the same verifier.
                if (manager.pkce == null) {
                    manager.pkce = Pkce(apiClient, redirectUri, managerHeaders)
                }
                val codeChallenge = manager.pkce!!.codeChallenge
                parameters["code_challenge"] = codeChallenge
                parameters["code_challenge_method"] = "S256"
                Log.v("h", "Using PKCE authentication flow")
                val flowAccount = manager.account
                parameters["auth0Client"] = flowAccount.clientInfo.encodedValue
                parameters["client_id"] = flowAccount.clientId
                parameters["redirect_uri"] = redirectUri

                // Random URL-safe values for state and nonce, unless already given
                var state = parameters["state"]
                // 32 random bytes encode to 43 URL-safe characters with no padding or line breaks,
                // so the value needs no further escaping in the query. By OAuth convention, state
                // comes back on the redirect to be matched and nonce is carried into the ID token.
                if (state == null) {
                    val random = SecureRandom()
                    val randomBytes = ByteArray(32)
                    random.nextBytes(randomBytes)
                    state = Base64.encodeToString(
                        randomBytes,
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                }
                var nonce = parameters["nonce"]
                if (nonce == null) {
                    val random = SecureRandom()
                    val randomBytes = ByteArray(32)
                    random.nextBytes(randomBytes)
                    nonce = Base64.encodeToString(
                        randomBytes,
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                }
                // Written back so that generated values end up in the authorize query.
                parameters["state"] = state
                parameters["nonce"] = nonce

                val domainHttpUrl = flowAccount.domainHttpUrl!!
                val builder = Uri.parse(
                    domainHttpUrl.newBuilder().addEncodedPathSegment("authorize").build().toString()
                ).buildUpon()
                // Uri.Builder percent-encodes each key and value.
                for ((key, value) in parameters) {
                    builder.appendQueryParameter(key, value)
                }
                val uri = builder.build()
                Log.d("h", "Using the following Authorize URI: $uri")
                val customTabsOptions = manager.customTabsOptions
                val intent = Intent(activity, AuthenticationActivity::class.java)
                intent.putExtra("com.auth0.android.EXTRA_AUTHORIZE_URI", uri)
                intent.putExtra("com.auth0.android.EXTRA_CT_OPTIONS", customTabsOptions)
                // If an AuthenticationActivity is already in the task, the activities above it are
                // cleared and it is reused instead of a second one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Shows the generic single sign-on failure message.
     */
    fun showSignInError() {
        val errorMessage = getString(R.string.SSOErrorSingleSignOnFailed)
        DismissCallback()
        errorDialog.showErrorMessage(
            this@Auth0LoginActivity,
            errorMessage
        )
    }

    class DismissCallback : MessageDialogFragment.MessageDialogCallbacks() {
        // Nothing to do when the dialog is dismissed.
        override fun onDismiss() {}
    }

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var loadingDialog: LoadingDialogController

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    private val authenticator by lazy {
        CredentialsStore(
            this,
            AuthApiClient(account),
            PreferencesStorage(this)
        )
    }

    lateinit var account: Auth0Account
}
