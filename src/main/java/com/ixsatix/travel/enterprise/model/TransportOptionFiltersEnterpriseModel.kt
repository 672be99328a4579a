/*
 * Indexes transport option filters by vehicle type, so each kind has at most one filter to look
 * up; when a list repeats a type, the later entry replaces the earlier one.
 */
package com.ixsatix.travel.enterprise.model

class TransportOptionFiltersEnterpriseModel(
    map: HashMap<VehicleEnterpriseType, TransportOptionFilterEnterpriseModel>
) {
    var prefs: HashMap<VehicleEnterpriseType, TransportOptionFilterEnterpriseModel> = map

    fun getTransportOptionFilter(transportKind: VehicleEnterpriseType): TransportOptionFilterEnterpriseModel? =
        prefs[transportKind]

    /**
     * Builds the map from a list; a null list leaves the map empty.
     */
    constructor(transportPreferences:
                List<TransportOptionFilterEnterpriseModel>?) : this(HashMap()) {
        prefs = HashMap()


        val newMap = HashMap<VehicleEnterpriseType, TransportOptionFilterEnterpriseModel>()

        transportPreferences?.forEach { itemPref ->
            newMap[itemPref.type] = itemPref
        }

        prefs = newMap
    }
}
