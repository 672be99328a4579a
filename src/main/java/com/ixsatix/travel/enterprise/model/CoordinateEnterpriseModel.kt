/*
 * Immutable latitude and longitude pair with value-based equality and no range checks.
 */
package com.ixsatix.travel.enterprise.model

data class CoordinateEnterpriseModel(val latitude: Double, val longitude: Double)
