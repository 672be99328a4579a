/*
 * Shows the privacy policy from a bundled HTML asset in a zoomable WebView under a custom toolbar
 * title. Placeholders in the asset are filled with the company name and privacy mail strings
 * before loading. Entry and exit use paired slide and zoom transitions.
 */
package com.ixsatix.travel.mobileui.web

import android.os.Bundle
import app.util2.AssetReader
import app.binding.SocialWebBinding
import app.web.PrivacyPolicyActivityBase
import com.emburse.allianz.travel.R

class PrivacyPolicyActivity : PrivacyPolicyActivityBase() {

    private lateinit var binding: SocialWebBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
        }
        val title = getString(R.string.PrivacyPolicy)
        binding.toolbarTitle.text = title
        applyToolbarColor(binding.toolbar, R.color.LicenseColor)
        binding.webView.settings.apply {
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
        }
        // Get the policy HTML and set the content in WebView
        val companyName = getString(R.string.companyName)
        val privacyMail = getString(R.string.privacyPolicyEmail)
        var contents = AssetReader.readText(resources.assets, "privacy_policy.html")
        // String.replace substitutes every occurrence, so each placeholder may appear several
        // times in the asset.
        contents = contents.replace("[Corporate]", companyName)
            .replace("[company privacy mail address]", privacyMail)
        // The HTML is handed over as a UTF-8 string rather than loaded from a file URL.
        binding.webView.loadDataWithBaseURL(null, contents, "text/html", "UTF-8", null)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar Up arrow behaves like Back.
        onBackPressed()
        return true
    }
}
