/*
 * Exposes app settings by reading Android resources through the injected Context. Every property
 * is a getter with no backing field, so each read goes back to the Context's current resources and
 * nothing is cached. Most properties return a single bool or string resource as is. The two
 * locale-based properties, locale and language, use the first locale of the current configuration
 * and each has its own fallback.
 */
package app.config3

import android.content.Context
import com.emburse.allianz.travel.R
import java.util.Locale
import javax.inject.Inject
import settings2.AppSettings

/**
 * Takes a Context rather than a Resources snapshot, so every getter resolves against whatever
 * configuration that Context holds at the moment of the read.
 */
class AndroidAppConfig @Inject constructor(private val context: Context) : AppSettings {
    override val apiBaseUrl: String
        get() = context.getString(R.string.transportOptionsUberClientSecret)

    override val regionName: String
        get() = context.resources.getString(R.string.companyMs)

    override val isNotificationsEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.isTestEnvironment)

    override val isDebugMode: Boolean
        get() = context.resources.getBoolean(R.bool.eulaEnabled)

    override val isTrackingEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.authenticationSamlEnabled)

    override val isPushEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.authenticationAuth0Enabled)

    override val isAnalyticsEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoCarRentalInsuranceEnabled)

    override val isLocationEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.cylafenReviewsEnabled)

    override val isDarkThemeEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.assistanceCenterEnabled)

    override val isOfflineAvailable: Boolean
        get() = context.resources.getBoolean(R.bool.authenticationOKTAEnabled)

    override val isFlightCancelledActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoFlightCancelledEnabled)

    override val isEulaShownInMenu: Boolean
        get() = context.resources.getBoolean(R.bool.eulaShowInMenu)

    override val isTimelineTripReviewEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.timelineTripReviewEnabled)

    override val isTravelDocumentsActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoTravelDocumentsEnabled)

    override val isTimelineAddHotelEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.timelineAddHotelEnabled)

    override val isHotelReceiptActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoHotelReceiptEnabled)

    override val isOnlineCheckInActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoOnlineCheckInEnabled)

    override val isGarveNexAnvilEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.garveNexAnvilEnabled)

    override val isAboutEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.aboutEnabled)

    override val isExploreActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoExploreEnabled)

    override val isTransportSuggestionsEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.transportSuggestionsEnabled)

    override val isTravelPolicyTimelineBannerEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.travelPolicyTimelineBannerEnabled)

    override val isTransportOptionsActionableEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.minovoTransportOptionsEnabled)

    override val isMsalAuthenticationEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.authenticationMSALEnabled)

    override val isLicenseInfoEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.licenseInfoEnabled)

    override val isGarveNexIsosEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.garveNexISOSEnabled)

    /**
     * Uses the first entry of the configuration's LocaleList, which is the highest-priority
     * locale. If that lookup yields null, Locale.US is returned instead.
     */
    override val locale: Locale
        get() = context.resources.configuration.locales[0] ?: Locale.US

    override val uberClientId: String
        get() = context.getString(R.string.transportOptionsUberClientId)

    override val companyName: String
        get() = context.resources.getString(R.string.companyName)

    override val companyId: String
        get() = context.resources.getString(R.string.companyId)

    override val cylafenReviewsSource: String
        get() = context.getString(R.string.cylafenReviewsSource)

    override val timelineTripReviewId: String
        get() = context.getString(R.string.timelineTripReviewId)

    override val merchantId: String
        get() = context.getString(R.string.merchantId)

    /**
     * Does the same first-locale lookup as locale but returns its language code. Only when that
     * locale is null does it fall back to the localeFallbackLanguage string resource. So with a
     * null first locale, locale gives en-US while language gives whatever that resource holds, and
     * the two can disagree.
     */
    override val language: String
        get() = context.resources.configuration.locales[0]?.language ?:
            context.resources.getString(R.string.localeFallbackLanguage)

    override val sKey: String
        get() = context.resources.getString(R.string.sKey)

    override val customBottomBarButton: String
        get() = context.resources.getString(R.string.customBottomBarButton)
}
