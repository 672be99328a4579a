/*
 * Opens an external page through the Custom Tabs flow when launched by a deep link. The annotated
 * factory builds an intent tagged ETravelObt. onCreate starts the presenter's login in the
 * supported language only for that tag and otherwise finishes at once, while close stops the
 * presenter before finishing. Window transitions are switched off both on entry and on exit.
 */
package com.ixsatix.travel.mobileui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.FrameBinding
import app.customtabs.CustomTabsManager
import app.extensions.getSupportedLanguage
import app.web.CustomTabBindingActivity
import app.webview.DeepLinkPresenter
import app.webview.DeepLinkPresenterProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class CustomTabDeepLinkActivity : CustomTabBindingActivity<ViewBinding>(), DeepLinkPresenterProvider {

    @Inject
    lateinit var tabPresenter: DeepLinkPresenter

    @Inject
    lateinit var analyticsTracker: CustomTabsManager

    /** The Custom Tabs connection helper (injected as analyticsTracker). */
    val customTabActivityHelper: CustomTabsManager get() = analyticsTracker

    override fun getScreenTitle(): String = "External link"

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent. The cast requires the layout's root to be a FrameLayout.
        val view = inflater.inflate(R.layout.activity_country_advice_deeplink, null, false)
            ?: throw NullPointerException("rootView")
        return FrameBinding(view as FrameLayout)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animations make the activity appear without a transition, matching finish.
        overridePendingTransition(0, 0)

        val type = intent.getParcelableExtra<DeepLinkIntent.DeeplinkType>(DeepLinkIntent.EXTRA_DEEPLINK_TYPE)
        // A missing extra yields null, so it also leads to finish.
        if (type == DeepLinkIntent.DeeplinkType.ETravelObt) {
            tabPresenter.loginWithLanguage(getSupportedLanguage())
        } else {
            finish()
        }
    }

    override fun close() {
        tabPresenter.stop()
        finish()
    }

    object DeepLinkIntent {
        const val EXTRA_DEEPLINK_TYPE = "deeplink_type"

        @JvmStatic
        @DeepLink("roadmapp://deeplink/obt/etravel")
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent {
            val intent = Intent(context, CustomTabDeepLinkActivity::class.java)
            intent.putExtra(EXTRA_DEEPLINK_TYPE, DeeplinkType.ETravelObt)
            return intent
        }

        /**
         * Sealed and Parcelable so the type can travel as an intent extra; ETravelObt is its only
         * case.
         */
        sealed class DeeplinkType : Parcelable {
            @Parcelize
            object ETravelObt : DeeplinkType()
        }
    }
}
