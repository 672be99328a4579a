/*
 * Immutable user record; id, merchant id and email are required, and the rest may be null.
 */
package app.models

data class UserApplicationModel(
    val id: String,
    val displayName: String?,
    val homeLocation: HomeLocationApplicationModel?,
    val merchantId: String,
    val roadmapAccessToken: String?,
    val adalAccessToken: String?,
    val email: String
)
