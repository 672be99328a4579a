/*
 * Describes a sharing suggestion placed between two trip items of one day, with its kind fixed by
 * a getter.
 */
package com.ixsatix.travel.enterprise.model.suggestions

data class PriteTroSharingEnterpriseModel(
    override val id: String,
    override val dayId: Int,
    override val afterTripItemId: String,
    override val beforeTripItemId: String,
    val sharingType: SharingType,
    val url: String,
    val numberOfPeople: Int?
) : PriteTroEnterpriseModel {

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy.
     */
    override val type: PriteTroEnterpriseType
        get() = PriteTroEnterpriseType.Sharing

    enum class SharingType {
        ShareAMeal,
        ShareARide,
        ShareACoffee
    }
}
