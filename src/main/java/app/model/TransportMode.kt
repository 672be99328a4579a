/*
 * Lists eighteen transport kinds; UNKNOWN comes first, so its ordinal is zero.
 */
package app.model

enum class TransportMode {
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
    UBER,
}
