/*
 * Lists transport kinds; fromString matches names ignoring case, so "bus" gives BUS, and any
 * unmatched text gives UNKNOWN.
 */
package com.ixsatix.travel.data.transport.models

enum class TransportKind {
    UNKNOWN, PLANE, HELICOPTER, CAR, BUS, TAXI, RIDESHARE, SHUTTLE, TOWNCAR, TRAIN, TRAM, CABLECAR, SUBWAY, FERRY, FOOT, ANIMAL, BICYCLE, UBER;

    companion object {
        @JvmStatic
        fun fromString(text: String): TransportKind = values().find { it.name.equals(text, ignoreCase = true) } ?: UNKNOWN
    }
}
