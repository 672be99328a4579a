/*
 * Lists the two distance unit systems a preference can hold.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

enum class DistanceUnit {
    Metric, Imperial
}
