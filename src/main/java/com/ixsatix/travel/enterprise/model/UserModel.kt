/*
 * User profile, home location, merchant id and tokens, tagged with a model version.
 */
package com.ixsatix.travel.enterprise.model

data class UserModel(
    val version: UserModel.Version,
    val id: String,
    val displayName: String?,
    val homeLocation: HomeLocationModel?,
    val merchantId: String,
    val roadmapAccessToken: String?,
    val adalAccessToken: String?,
    val email: String
) {
    enum class Version(val versionNumber: Int) {
        V1(1)
    }

    companion object {
        /**
         * Picks the Version with the highest versionNumber, currently V1.
         */
        fun getLatestVersion() = Version.values().maxBy { it.versionNumber }
    }
}
