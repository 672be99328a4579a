package app.config2

import json.JsonName

/**
 * Root of the v1 config response. Feature flags sit under the "featureConfiguration" key.
 */
internal data class AppConfigV1Response(
    @field:JsonName("featureConfiguration") val features: Features
) {
    /**
     * Every block is non-null, so each key is expected in the payload.
     */
    data class Features(
        @field:JsonName("contacts") val contacts: Contacts,
        @field:JsonName("riskAndSafety") val riskAndSafety: RiskAndSafety,
        @field:JsonName("discover") val discover: Discover,
        @field:JsonName("topDestinations") val topDestinations: TopDestinations,
        @field:JsonName("carbonEmission") val carbonEmission: CarbonEmission,
        @field:JsonName("syneTor") val syneTor: SyneTor,
        @field:JsonName("faq") val faq: FAQ,
        @field:JsonName("businessCalendars") val businessCalendars: BusinessCalendars

    ) {
        data class Contacts(
            @field:JsonName("enabled") val enabled: Boolean
        )
        data class RiskAndSafety(
            @field:JsonName("enabled") val enabled: Boolean
        )
        data class Discover(
            @field:JsonName("enabled") val enabled: Boolean,
            @field:JsonName("contentProviders") val contentProviders: List<String>?
        )
        data class TopDestinations(
            @field:JsonName("enabled") val enabled: Boolean
        )
        /**
         * Holds a type string, not an enabled flag.
         */
        data class CarbonEmission(
            @field:JsonName("type") val type: String
        )
        data class SyneTor(
            @field:JsonName("enabled") val enabled: Boolean
        )
        data class FAQ(
            @field:JsonName("enabled") val enabled: Boolean
        )
        /**
         * No enabled flag, only a provider list that may be null.
         */
        data class BusinessCalendars(
            @field:JsonName("contentProviders") val contentProviders: List<String>?
        )
    }
}
