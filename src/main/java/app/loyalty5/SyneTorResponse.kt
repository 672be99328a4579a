package app.loyalty5

import ap.c

data class SyneTorResponse(
    @c("categories") var categories: List<LoyaltyProgramCategoryRemoteModel>
) {
    /**
     * Programs arrive grouped under a category name, and each program carries its own id, name and
     * company.
     */
    data class LoyaltyProgramCategoryRemoteModel(
        @c("name") var name: String,
        @c("syneTor") var syneTor: List<LoyaltyProgramRemoteModel>
    ) {
        data class LoyaltyProgramRemoteModel(
            @c("id") var id: String,
            @c("name") var name: String,
            @c("company") var company: String
        )
    }
}
