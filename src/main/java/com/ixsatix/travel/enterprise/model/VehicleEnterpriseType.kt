/*
 * Lists vehicle kinds and turns free-form names into them, returning UNKNOWN and logging the error
 * when a name matches no constant.
 */
package com.ixsatix.travel.enterprise.model

import logging.Logger

enum class VehicleEnterpriseType {
    UNKNOWN,
    PLANE,
    HELICOPTER,
    CAR,
    BUS,
    TAXI,
    RIDESHARE,
    SHUTTLE,
    TOWNCAR,
    TRAIN,
    TRAM,
    CABLECAR,
    SUBWAY,
    FERRY,
    FOOT,
    ANIMAL,
    BICYCLE,
    UBER;

    companion object {
        fun fromString(name: String): VehicleEnterpriseType {
            return try {
                // Input is only uppercased, not trimmed, so "taxi" resolves to TAXI but " taxi"
                // falls through to UNKNOWN.
                valueOf(name.uppercase())
            } catch (ex: IllegalArgumentException) {
                Logger.error(ex)
                UNKNOWN
            }
        }

        fun getAll(): List<VehicleEnterpriseType> = entries
    }
}
