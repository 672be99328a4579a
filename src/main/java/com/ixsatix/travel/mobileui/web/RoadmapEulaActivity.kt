/*
 * Shows the end-user license agreement from a bundled HTML asset in a zoomable WebView. Every
 * [Corporate] placeholder is replaced with the company name before loading. The toolbar, color and
 * slide-and-zoom transitions follow the privacy policy screen.
 */
package com.ixsatix.travel.mobileui.web

import android.os.Bundle
import app.util2.AssetReader
import app.binding.SocialWebBinding
import app.web.RoadmapEulaActivityBase
import com.emburse.allianz.travel.R

/**
 * This activity displays the end-user license agreement
 * with the same design as in [SocialWebActivity].
 */
class RoadmapEulaActivity : RoadmapEulaActivityBase() {
    lateinit var binding: SocialWebBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Entry pairs slide-in with zoom-out; finish reverses it with zoom-in and slide-out.
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
        }
        val title = getString(R.string.RoadmapEULA)
        binding.toolbarTitle.text = title
        applyToolbarColor(binding.toolbar, R.color.LicenseColor)
        binding.webView.settings.apply {
            builtInZoomControls = true
            setSupportZoom(true)
            // On-screen zoom buttons are hidden while pinch zoom remains available.
            displayZoomControls = false
        }
        // Get the EULA HTML and set the content in WebView
        val contents = AssetReader.readText(resources.assets, "rm_eula.html")
        // Every placeholder occurrence is replaced before the HTML string is loaded as UTF-8.
        binding.webView.loadDataWithBaseURL(null, contents.replace("[Corporate]", getString(R.string.companyName)), "text/html", "UTF-8", null)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar Up arrow behaves like Back.
        onBackPressed()
        return true
    }
}
