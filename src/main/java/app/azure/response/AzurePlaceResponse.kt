/*
 * Holds one place record parsed by Gson, mapping each JSON key named in SerializedName onto a
 * nullable property, so absent keys come through as null.
 */
package app.azure.response

import com.google.gson.annotations.SerializedName

/**
 * Latitude, longitude and rating arrive as strings, so callers must parse them and handle null or
 * non-numeric text; filterId, category, visitingHours and the audit fields are private, yet still
 * count in equals, hashCode and toString.
 */
data class AzurePlaceResponse(
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @SerializedName("category")
    private val category: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("createdAt")
    private val createdAt: String?,
    @SerializedName("deleted")
    private val deleted: Boolean?,
    @SerializedName("filterId")
    private val filterId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("updatedAt")
    private val updatedAt: String?,
    @SerializedName("version")
    private val version: String?,
    @SerializedName("visitingHours")
    private val visitingHours: String?,
    @SerializedName("website")
    val website: String?
)
