/*
 * Picks the home screen's starting menu section from the stored home-tab name. The three tabs tied
 * to a feature flag are chosen only when that feature is enabled in the app configuration.
 */
package app.home.tabs

import config.AppConfigProvider
import menu.model.MenuSection
import settings2.AppSettings
import javax.inject.Inject

class HomeTabResolver @Inject constructor(
    val appConfiguration: AppConfigProvider,
    val resourcesProvider: AppSettings
) {

    /**
     * Calls both providers on every invocation; nothing is cached here.
     */
    fun resolve(): MenuSection {
        val currentHomeTab = resourcesProvider.currentHomeTab()
        val features = appConfiguration.get().features
        // Tabs behind a feature flag fall back to Discover when the feature is off.
        return when {
            currentHomeTab == "RiskAndSafety" && features.riskAndSafety.isEnabled -> MenuSection.RiskAndSafety
            currentHomeTab == "Contacts" && features.contacts.isEnabled -> MenuSection.Contacts
            currentHomeTab == "TopDestinations" && features.topDestinations.isEnabled -> MenuSection.TopDestinations
            // CarbonFootprint is matched with no feature check, unlike the three cases above.
            currentHomeTab == "CarbonFootprint" -> MenuSection.CarbonFootprint
            currentHomeTab == "Discover" -> MenuSection.Discover
            else -> MenuSection.Discover
        }
    }
}
