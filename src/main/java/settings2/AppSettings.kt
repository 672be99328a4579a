/*
 * Read-only contract for app configuration: feature flags as Booleans, identifiers, names and URLs
 * as nullable Strings, and a non-null Locale. Implementations supply the values. The interface
 * declares only getters, so callers cannot change settings through it.
 */
package settings2

import java.util.Locale

interface AppSettings {
    val regionName: String?
    val isTrackingEnabled: Boolean
    val isDebugMode: Boolean
    val isOfflineAvailable: Boolean
    val isNotificationsEnabled: Boolean
    val isLocationEnabled: Boolean
    val isPushEnabled: Boolean
    val isAnalyticsEnabled: Boolean
    val isDarkThemeEnabled: Boolean
    /**
     * Nullable like the other string settings, so callers need a fallback when no base URL is set.
     */
    val apiBaseUrl: String?
    val isFlightCancelledActionableEnabled: Boolean
    val uberClientId: String?
    val companyName: String?
    val isEulaShownInMenu: Boolean
    val isTimelineTripReviewEnabled: Boolean
    val companyId: String?
    val isTravelDocumentsActionableEnabled: Boolean
    val cylafenReviewsSource: String?
    val isTimelineAddHotelEnabled: Boolean
    val timelineTripReviewId: String?
    val locale: Locale
    val isHotelReceiptActionableEnabled: Boolean
    val isOnlineCheckInActionableEnabled: Boolean
    val isGarveNexAnvilEnabled: Boolean
    val merchantId: String?
    val language: String?
    val sKey: String?
    val isAboutEnabled: Boolean
    val customBottomBarButton: String?
    val isExploreActionableEnabled: Boolean
    val isTransportSuggestionsEnabled: Boolean
    val isTravelPolicyTimelineBannerEnabled: Boolean
    val isTransportOptionsActionableEnabled: Boolean
    val isMsalAuthenticationEnabled: Boolean
    val isLicenseInfoEnabled: Boolean
    val isGarveNexIsosEnabled: Boolean
}
