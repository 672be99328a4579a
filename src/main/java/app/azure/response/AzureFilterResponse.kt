package app.azure.response

import ap.c

/**
 * Every field is nullable, so any key may be absent. The private fields cannot be read outside
 * this class.
 */
data class AzureFilterResponse(
    @c("charCode")
    private val charCode: String?,
    @c("color")
    val color: String?,
    @c("createdAt")
    private val createdAt: String?,
    @c("deleted")
    private val deleted: Boolean?,
    @c("id")
    val id: String?,
    @c("imageURL")
    val imageURL: String?,
    @c("name")
    val name: String?,
    @c("sortOrder")
    val sortOrder: Int?,
    @c("updatedAt")
    private val updatedAt: String?,
    @c("version")
    private val version: String?
)
