/*
 * Holds one notification: message text, send time, deeplink, and an optional coordinate with an
 * optional radius in meters.
 */
package com.ixsatix.travel.enterprise.model.suggestions

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import org.joda.time.DateTime

data class PriteTroNotificationEnterpriseModel(
    val id: String,
    val message: String,
    val sendDateTime: DateTime,
    val deeplink: String,
    val coordinate: CoordinateEnterpriseModel?,
    val radiusInMeters: Int?
)
