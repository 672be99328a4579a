/*
 * Pairs a notification Kind, such as AddHotel with its place name, with its fire time.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class NotificationEnterpriseModel(
    val kind: Kind,
    val fireDate: DateTime,
) {
    sealed class Kind {
        data class AddHotel(val placeName: String) : Kind()
    }
}
