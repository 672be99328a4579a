package com.ixsatix.travel.mobileui.login.saml

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.SamlActivityBinding
import app.extensions.setOnSafeClickListener
import app.isos.ClickDispatcher
import app.saml.SamlActivityBase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import javax.inject.Inject

/**
 * SAML sign-in: the login button opens the service provider's login page in the browser. The
 * provider comes back through the `roadmapp://samlauthentication` link (SamlCompletionActivity).
 * Five taps on the hidden view open the email login instead (ClickDispatcher action 4).
 */
class SamlActivity : SamlActivityBase<SamlActivityBinding>() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /** Taps on the hidden view; the fifth opens the email login. */
    var tapCount = 0

    override fun inflateBinding(inflater: LayoutInflater): SamlActivityBinding = SamlActivityBinding.inflate(inflater)

    override fun getScreenName(): String = "SingleSignOn"

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.description.text =
            getString(R.string.SAMLSPDescriptionText).replace("{company}", getString(R.string.companyName))
        binding.fiveTapHidden.setOnClickListener(ClickDispatcher(this, 4))
        binding.loginButton.setOnSafeClickListener { openLoginPage() }
    }

    /** The login page of this merchant for this device; the device id comes back with the token. */
    fun openLoginPage() {
        val url = getString(R.string.samlLoginUrl)
            .replace("{merchantId}", Uri.encode(getString(R.string.merchantId)))
            .replace("{deviceId}", Uri.encode(preferencesHelper.deviceID))
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
