package app.pritetro.mapping

import app.mapper2.CoordinateMapper

import javax.inject.Inject

/**
 * PriteTroMapper uses this as a with receiver to reach coordinateMapper for hotel
 * coordinates.
 */
class AddHotelMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper
)
