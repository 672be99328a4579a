package com.ixsatix.travel.enterprise.model.suggestions

/**
 * A suggestion placed on a trip day between two trip items; type tells which kind it is.
 */
interface PriteTroEnterpriseModel {
    val id: String
    val dayId: Int
    val afterTripItemId: String?
    val beforeTripItemId: String?
    val type: PriteTroEnterpriseType
}
