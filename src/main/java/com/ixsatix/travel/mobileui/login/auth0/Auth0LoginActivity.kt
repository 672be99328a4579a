/*
 * Shows a single sign-on screen whose description has the company name filled in, builds an Auth0
 * account from client id and domain resources, and starts browser-based universal login when the
 * login button is pressed. The login result goes to Auth0CredentialsCallback, which is given this
 * activity, and showSignInError reports a failure through the injected error dialog helper.
 * account must be assigned in onCreate before authenticator.value is first read, because the lazy
 * credentials manager builds its API client from it.
 */
package com.ixsatix.travel.mobileui.login.auth0

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import auth0base.Auth0BaseActivity
import app.auth.callbacks.Auth0CredentialsCallback
import app.login4.LoginPresenter
import app.login4.LoginView
import app.binding.SamlActivityBinding
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.fragment.injection.MessageDialogFragment
import app.login.helper.AuthenticationHelper
import app.extensions.setOnSafeClickListener

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.provider.WebAuthProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

import javax.inject.Inject

class Auth0LoginActivity : Auth0BaseActivity(), LoginView {

    /**
     * Same fixed screen name as the MSAL sign-on screen.
     */
    override fun getScreenName(): String = "SingleSignOn"

    override fun close() {
        finish()
    }

    /**
     * onCreate casts getViewBinding() back to SamlActivityBinding, so the type inflated here must
     * stay the same.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return SamlActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getViewBinding() as SamlActivityBinding
        // If the description resource has no {company} placeholder, replace leaves the text
        // unchanged.
        val description = getString(R.string.SAMLSPDescriptionText).replace(
            "{company}",
            getString(R.string.companyName)
        )
        binding.description.text = description
        // account is assigned here, before the button can be pressed, because the click listener
        // and the lazy authenticator both read it; reading it earlier throws
        // UninitializedPropertyAccessException.
        account = Auth0(
            getString(R.string.auth0ClientId),
            getString(R.string.auth0Domain)
        )

        (getViewBinding() as SamlActivityBinding).loginButton.setOnSafeClickListener {
            // Universal login in a browser tab with the PKCE code flow. The callback URI is
            // auth0://<domain>/android/<package>/callback; the state and nonce are random. Without
            // a compatible browser the callback fails with "a0.browser_not_available". The result
            // comes back through AuthenticationActivity to Auth0CredentialsCallback.
            WebAuthProvider.login(account)
                .withScheme("auth0")
                .withScope("openid profile offline_access email")
                .start(this, Auth0CredentialsCallback(this))
        }
    }

    /**
     * Shows one fixed failure string, so the dialog carries no details of why sign-on failed.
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

    @Inject
    lateinit var authenticationHelper: AuthenticationHelper

    /**
     * Holds a Lazy rather than the manager, so callers read authenticator.value; the first read
     * builds a SecureCredentialsManager over shared-preferences storage with an API client for
     * account.
     */
    val authenticator = lazy {
        SecureCredentialsManager(
            this,
            AuthenticationAPIClient(account),
            SharedPreferencesStorage(this)
        )
    }

    lateinit var account: Auth0
}
