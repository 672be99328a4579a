/*
 * Injectable holder that exposes AppSettings to amenities code as resourcesProvider.
 */
package hotel.amenities

import javax.inject.Inject
import settings2.AppSettings

class AmenitiesResources @Inject constructor(val resourcesProvider: AppSettings)
