/*
 * Describes the JSON config response that Gson maps onto these classes: the "featureConfiguration"
 * object is read into Features, and each of its keys fills one nested class. Most features carry
 * only an enabled flag. Discover also has a content provider list, BusinessCalendars has only that
 * list, and CarbonEmission has a type string instead of a flag.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AppConfigV1Response(
    @field:SerializedName("featureConfiguration") val features: Features
) {
    data class Features(
        @field:SerializedName("contacts") val contacts: Contacts,
        @field:SerializedName("riskAndSafety") val riskAndSafety: RiskAndSafety,
        @field:SerializedName("discover") val discover: Discover,
        @field:SerializedName("topDestinations") val topDestinations: TopDestinations,
        @field:SerializedName("carbonEmission") val carbonEmission: CarbonEmission,
        @field:SerializedName("syneTor") val syneTor: SyneTor,
        @field:SerializedName("faq") val faq: FAQ,
        @field:SerializedName("businessCalendars") val businessCalendars: BusinessCalendars

    ) {
        data class Contacts(
            @field:SerializedName("enabled") val enabled: Boolean
        )
        data class RiskAndSafety(
            @field:SerializedName("enabled") val enabled: Boolean
        )
        data class Discover(
            @field:SerializedName("enabled") val enabled: Boolean,
            @field:SerializedName("contentProviders") val contentProviders: List<String>?
        )
        data class TopDestinations(
            @field:SerializedName("enabled") val enabled: Boolean
        )
        data class CarbonEmission(
            @field:SerializedName("type") val type: String
        )
        data class SyneTor(
            @field:SerializedName("enabled") val enabled: Boolean
        )
        data class FAQ(
            @field:SerializedName("enabled") val enabled: Boolean
        )
        data class BusinessCalendars(
            @field:SerializedName("contentProviders") val contentProviders: List<String>?
        )
    }
}
