/*
 * Holds fixed settings for specific features: one Features object groups a typed settings value
 * per feature, and every one of those value types extends the sealed Feature class.
 */
package app.config

import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType

/**
 *  Static app configuration with the settings of specific features
 */
data class StaticAppConfiguration(
    val features: Features
) {
    data class Features(
        val topDestinations: Feature.TopDestinations,
        val contacts: Feature.Contacts,
        val riskAndSafety: Feature.RiskAndSafety,
        val discover: Feature.Discover,
        val travelPolicy: Feature.TravelPolicy,
        val carbonEmission: Feature.CarbonEmission,
        val syneTor: Feature.SyneTor
    ) {
        /**
         * Being sealed, Feature can only be one of the subclasses declared here, so a `when` over
         * it can cover every case.
         */
        sealed class Feature {
            data class TopDestinations(val enabled: Boolean, val showInDiscover: Boolean, val destinationsOverviewTemplateId: String) : Feature()
            data class Contacts(val enabled: Boolean) : Feature()
            data class RiskAndSafety(val enabled: Boolean) : Feature()
            data class Discover(val enabled: Boolean, val contentProviders: List<String>) : Feature()
            data class TravelPolicy(val enabled: Boolean) : Feature()
            /**
             * The only feature setting without an enabled flag; its type comes from
             * AppConfigurationModel.
             */
            data class CarbonEmission(val type: CarbonEmissionType) : Feature()
            data class SyneTor(val enabled: Boolean) : Feature()
        }
    }
}
