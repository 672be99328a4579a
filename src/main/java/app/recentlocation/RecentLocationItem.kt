/*
 * Holds one recent location search for display; only the secondary text may be null.
 */
package app.recentlocation

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType

class RecentLocationItem(
    val placeId: String,
    val mainText: String,
    val secondaryText: String?,
    val searchLocationType: RecentPlaceSearchType,
)
