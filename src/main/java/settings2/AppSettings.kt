package settings2

import java.util.Locale

/**
 * Read-only view of settings; nothing here can be written back. Nullable strings such as
 * regionName may be absent and need a fallback at the call site.
 */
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
     * Nullable, so an absent base URL must be handled before building requests.
     */
    val apiBaseUrl: String?
    val isFeatureEnabledA: Boolean
    val featureValueB: String?
    val featureValueC: String?
    val isFeatureEnabledD: Boolean
    val isFeatureEnabledE: Boolean
    val featureValueF: String?
    val isFeatureEnabledG: Boolean
    val featureValueH: String?
    val isFeatureEnabledI: Boolean
    val featureValueJ: String?
    val locale: Locale
    val isFeatureEnabledL: Boolean
    val isFeatureEnabledM: Boolean
    val isFeatureEnabledN: Boolean
    val featureValueO: String?
    val featureValueP: String?
    val featureValueQ: String?
    val isFeatureEnabledR: Boolean
    val featureValueS: String?
    val isFeatureEnabledT: Boolean
    val isFeatureEnabledU: Boolean
    val isFeatureEnabledV: Boolean
    val isFeatureEnabledW: Boolean
    val isFeatureEnabledX: Boolean
    val isFeatureEnabledY: Boolean
    val isFeatureEnabledZ: Boolean
}
