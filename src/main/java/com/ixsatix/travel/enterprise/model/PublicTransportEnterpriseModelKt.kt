@file:JvmName("PublicTransportEnterpriseModelKt")

package com.ixsatix.travel.enterprise.model

// Average preference sort of the segments' vehicles; every vehicle must have a preference.
fun PublicTransportEnterpriseModel.orderSum(
    preference: TransportRegionPreferenceEnterpriseModel
): Int {
    // Guards the division below; no segments gives 0.
    if (segments.isEmpty()) return 0
    // first throws if a vehicle has no preference; a null sort adds 0.
    val sum = segments
        .map { it.vehicle }
        .fold(0) { acc, value ->
            acc + (preference.transportPreferences.first { it.type == value }.sort ?: 0)
        }
    // Truncates, e.g. sorts 1 and 2 give 1.
    return (sum.toDouble() / segments.size).toInt()
}
