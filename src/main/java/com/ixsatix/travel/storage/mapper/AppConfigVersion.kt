/*
 * Defines the shapes that stored app config JSON is parsed into, one subclass per stored version.
 * The mapper can then choose a class by version number and match on the parsed result.
 */
package com.ixsatix.travel.storage.mapper

sealed class AppConfigVersion {

    /**
     * Has no fields, so any version 1 payload parses to an empty instance, and all instances
     * compare equal.
     */
    class AppConfigV1 : AppConfigVersion() {

        override fun equals(other: Any?): Boolean = this === other || other is AppConfigV1

        // The features of this version are never set, so hashing them fails
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "V1(features=null)"
    }

    data class AppConfigV2(val features: Features) : AppConfigVersion() {

        override fun toString(): String = "V2(features=$features)"

        /**
         * Holds one entry per feature. The mapper copies every entry in both directions, so adding
         * a feature here needs matching changes to both mapping methods.
         */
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

            sealed class Feature {

                data class TopDestinations(val enabled: Boolean) : Feature()

                data class Contacts(val enabled: Boolean) : Feature()

                data class RiskAndSafety(val enabled: Boolean) : Feature()

                data class Discover(val enabled: Boolean, val contentProviders: List<String>)

                data class CarbonEmission(val type: String) : Feature()

                data class SyneTor(val enabled: Boolean) : Feature()

                data class FAQ(val enabled: Boolean) : Feature()

                data class BusinessCalendars(val contentProviders: List<String>)
            }
        }
    }
}
