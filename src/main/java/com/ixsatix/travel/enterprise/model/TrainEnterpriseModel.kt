/*
 * Immutable value for one train leg's stations, times and optional carrier details; its data-class
 * equality compares every field, including the zone of each Joda DateTime.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Coordinates are required at both ends, while station codes, addresses and most carrier details
 * may be null.
 */
data class TrainEnterpriseModel(
    val departureStationName: String,
    val arrivalStationName: String,
    val departureDate: DateTime,
    val arrivalDate: DateTime,
    val duration: Duration,
    val carrierName: String?,
    val summary: String?,
    val reference: String?,
    val trainType: String?,
    val number: String?,
    val numberOfStops: Int?,

    val departureStationCode: String?,
    val departureAddress: AddressEnterpriseModel?,
    val departureCoordinate: CoordinateEnterpriseModel,

    val arrivalStationCode: String?,
    val arrivalAddress: AddressEnterpriseModel?,
    val arrivalCoordinate: CoordinateEnterpriseModel,
)
