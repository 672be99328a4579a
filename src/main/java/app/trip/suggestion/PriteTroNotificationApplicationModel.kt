package app.trip.suggestion

import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

/**
 * Not a PriteTro itself; transport suggestions hold a list of these.
 */
data class PriteTroNotificationApplicationModel(
    val id: String,
    val message: String,
    val sendDateTime: DateTime,
    val deeplink: String,
    val coordinate: CoordinateApplicationModel?,
    val radiusInMeters: Int?,
)
