/*
 * Models a nested program catalogue read by Gson: a list of named categories, each holding its
 * programs under the "syneTor" key, and each program having an id, a name and a company.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class SyneTorResponse(
    @SerializedName("categories") var categories: List<LoyaltyProgramCategoryRemoteModel>
) {
    data class LoyaltyProgramCategoryRemoteModel(
        @SerializedName("name") var name: String,
        @SerializedName("syneTor") var syneTor: List<LoyaltyProgramRemoteModel>
    ) {
        data class LoyaltyProgramRemoteModel(
            @SerializedName("id") var id: String,
            @SerializedName("name") var name: String,
            @SerializedName("company") var company: String
        )
    }
}
