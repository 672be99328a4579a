/*
 * Holds one filter record parsed by Gson, each property bound to the JSON key named in its
 * SerializedName annotation; a key missing from the JSON leaves its property null.
 */
package app.azure.response

import com.google.gson.annotations.SerializedName

/**
 * Private fields cannot be read outside the class but still count in the generated equals,
 * hashCode and toString.
 */
data class AzureFilterResponse(
    @SerializedName("charCode")
    private val charCode: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("createdAt")
    private val createdAt: String?,
    @SerializedName("deleted")
    private val deleted: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sortOrder")
    val sortOrder: Int?,
    @SerializedName("updatedAt")
    private val updatedAt: String?,
    @SerializedName("version")
    private val version: String?
)
