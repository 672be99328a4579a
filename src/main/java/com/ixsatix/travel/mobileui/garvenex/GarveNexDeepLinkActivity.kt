/*
 * Opens a summaries card dialog for a country reached through a deep link, and finishes itself
 * once that dialog reports closing. The dispatcher builds the launch intent with
 * deepLinkedInstance, which moves the countrycode query value into the COUNTRY_CODE extra.
 * onCreate hands that value to a SuperSummariesCardFragment, and onAction ends the activity
 * without a transition animation.
 */
package com.ixsatix.travel.mobileui.garvenex

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R

import com.ixsatix.travel.mobileui.garvenex.GarveNexDeepLinkBase
import app.summary.SummaryActionListener

class GarveNexDeepLinkActivity : GarveNexDeepLinkBase(), SummaryActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_country_advice_deeplink)
        overridePendingTransition(0, 0)
        val countryCode = intent.getStringExtra("COUNTRY_CODE") ?: ""
        // A fragment that the manager restored under this tag is reused rather than shown a second
        // time; its close listener is a plain field, so it must be set again.
        val restored = supportFragmentManager.findFragmentByTag("superSummariesCard") as? SuperSummariesCardFragment
        if (restored != null) {
            restored.closeListener = this
            return
        }
        val fragment = SuperSummariesCardFragment.newInstance(countryCode)
        fragment.closeListener = this
        fragment.show(supportFragmentManager, "superSummariesCard")
    }

    override fun onAction() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    object DeepLinkIntent {

        @Suppress("unused")
        @DeepLink("roadmapp://deeplink/garvenex?countrycode={countrycode}")
        @JvmStatic
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent {
            val countryCode = extras.getString("countrycode")
            val intent = Intent(context, GarveNexDeepLinkActivity::class.java)

            intent.putExtra("COUNTRY_CODE", countryCode)
            return intent
        }
    }
}
