package com.ixsatix.travel.enterprise.model

/** Data class that represents the application configuration for enterprise **/
data class AppConfigEnterpriseModel(
    val version: Version,
    val features: Features
) {

    /**
     * Represents the different versions for [AppConfigEnterpriseModel]
     */
    enum class Version {
        /**
         * Declaration order sets each constant's ordinal and natural ordering, so V1 compares
         * below V2. Inserting or reordering constants changes any ordinal-based or
         * comparison-based use. Renaming a constant changes its name, which Version.valueOf
         * lookups must match exactly. The version does not change the shape of Features: V1 and V2
         * configs alike must carry all eight feature values, none of them nullable.
         */
        V1, V2
    }

    /** Data class that represents the feature types **/
    data class Features(
        val topDestinations: Feature.TopDestinations,
        val contacts: Feature.Contacts,
        val riskAndSafety: Feature.RiskAndSafety,
        val discover: Feature.Discover,
        val carbonEmission: Feature.CarbonEmission,
        val syneTor: Feature.SyneTor,
        val faq: Feature.FAQ,
        val businessCalendars: Feature.BusinessCalendars
    ) {
        /** Sealed class representation of all the features for [Features] **/
        sealed class Feature {

            /**
             * Represents the SyneTor feature
             * @param[enabled] If true the SyneTor features should be available on the clients
             */
            data class SyneTor(val enabled: Boolean) : Feature()

            /**
             * Represents the CarbonEmission feature
             * @param[type] CarbonEmission feature type
             */
            data class CarbonEmission(val type: String) : Feature()

            /**
             * Represents the Discover feature
             * @param[enabled] If true the Discover features should be available on the clients
             * @param[contentProviders] contentProviders
             */
            data class Discover(val enabled: Boolean, val contentProviders: List<String>) : Feature()

            /**
             * Represents the RiskAndSafety feature
             * @param[enabled] If true the RiskAndSafety features should be available on the clients
             */
            data class RiskAndSafety(val enabled: Boolean) : Feature()

            /**
             * Represents the Contacts feature
             * @param[enabled] If true the Contacts features should be available on the clients
             */
            data class Contacts(val enabled: Boolean) : Feature()

            /**
             * Represents the Top Destinations feature
             * @param[enabled] If true the Top Destinations features should be available on the clients
             */
            data class TopDestinations(val enabled: Boolean) : Feature()

            /**
             * Represents the FAQ feature
             * @param[enabled] If true the FAQ features should be available on the clients
             */
            data class FAQ(val enabled: Boolean) : Feature()

            /**
             * Represents the Business Calendars feature
             * @param[contentProviders] contentProviders
             */
            data class BusinessCalendars(val contentProviders: List<String>) : Feature()
        }
    }
}
