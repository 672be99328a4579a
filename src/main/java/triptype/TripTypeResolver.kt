package triptype

import com.ixsatix.travel.data.mytrips.ItemType

/**
 * Resolves a type name of the old my-trips API ("Flight", "Hotel", ..., "TransportRoute") to its
 * ItemType. An unknown name throws IllegalArgumentException.
 */
object TripTypeResolver {
    @JvmStatic
    fun getTripType(name: String): ItemType = ItemType.valueOf(name)
}
