/*
 * Gson adapter that stores a recent place search type as an integer code and maps the code back to
 * the enum on reading.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SearchLocationTypeMapper : TypeAdapter<RecentLocationSearchEnterpriseModel.RecentPlaceSearchType>() {
    /**
     * A null reader gives null, which falls to the else branch and throws MapperException, as any
     * code outside 1 to 7 does. For example, 2 reads as HOTEL.
     */
    override fun read(reader: JsonReader?): RecentLocationSearchEnterpriseModel.RecentPlaceSearchType = reader?.nextInt().let {
        when (it) {
            1 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.RENTAL_CAR
            2 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOTEL
            3 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.MEETING
            4 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.FLIGHT
            5 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.TRAIN
            6 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.GROUND_TRANSPORT
            7 -> RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOME_LOCATION
            else -> throw MapperException("RecentyPlaceSearchType $it not defined in RecentPlaceSearchType Enum class")
        }
    }

    override fun write(writer: JsonWriter?, value: RecentLocationSearchEnterpriseModel.RecentPlaceSearchType) {
        // Writes the enum's value property, which read must be able to map back through the codes
        // above.
        writer?.value(value.value)
    }
}
