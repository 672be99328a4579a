package transport

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET suggestions/1/transportoptionsorder: the transport options of the region around a
 * coordinate, in the order the traveller's company prefers them (the shape of
 * TransportRegionPreferenceEnterpriseModel and TransportOptionFilterEnterpriseModel).
 */
data class TransportOptionsOrderResponse(
    @SerializedName("region") val region: String?,
    @SerializedName("transportOptions") val transportOptions: List<TransportOption>?
) {
    data class TransportOption(
        @SerializedName("type") val type: String?,
        @SerializedName("exclude") val exclude: Boolean?,
        @SerializedName("preferred") val preferred: Boolean?,
        @SerializedName("source") val source: String?,
        @SerializedName("sort") val sort: Int?
    )
}
