/*
 * Injectable class with no members, so injection can build it without dependencies.
 */
package booking.mapper

import javax.inject.Inject

class HotelBookingMapperFactory @Inject constructor() {
}
