/*
 * Declares the time and event name each implementing analytics model must supply.
 */
package com.ixsatix.travel.enterprise.model.emburseAnalytics

import org.joda.time.DateTime

interface EmburseAnalyticsModel {
    val date: DateTime
    val event: String
}
