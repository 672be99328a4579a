/*
 * Links two coordinates, each with an optional name, to a Joda Duration and an integer distance.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.Duration

data class DirectionsEnterpriseModel(
    val fromName: String?,
    val from: CoordinateEnterpriseModel,
    val toName: String?,
    val to: CoordinateEnterpriseModel,
    val duration: Duration,
    val distance: Int
)
