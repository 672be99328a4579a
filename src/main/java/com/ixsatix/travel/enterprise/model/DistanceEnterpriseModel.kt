/*
 * Stores a distance only as meters and converts to other units on demand. The companion factories
 * multiply the given amount by that unit's meters-per-unit constant. The getters divide meters by
 * the same constant, so each unit converts through meters.
 */
package com.ixsatix.travel.enterprise.model

class DistanceEnterpriseModel
constructor(val meters: Double) {

    companion object {

        /**
         * Each constant is the number of meters in one unit, for example 1 foot is 0.3048 m.
         */
        const val FEET = 0.3048
        const val KILOMETER = 1000.0
        const val MILES = 1609.344
        const val NAUTICAL_MILE = 1852.0

        fun distanceWithFeet(feet: Double) = DistanceEnterpriseModel(feet * FEET)

        fun distanceWithKilometers(kilometers: Double) = DistanceEnterpriseModel(kilometers * KILOMETER)

        fun distanceWithMeters(meters: Double) = DistanceEnterpriseModel(meters)

        fun distanceWithMiles(miles: Double) = DistanceEnterpriseModel(miles * MILES)

        fun distanceWithNauticalMiles(nauticalMiles: Double) = DistanceEnterpriseModel(nauticalMiles * NAUTICAL_MILE)

        /**
         * These Int overloads multiply an Int by a Double constant, so the product is a Double.
         */
        fun distanceWithFeet(feet: Int) = DistanceEnterpriseModel(feet * FEET)

        fun distanceWithKilometers(kilometers: Int) = DistanceEnterpriseModel(kilometers * KILOMETER)

        fun distanceWithMeters(meters: Int) = DistanceEnterpriseModel(meters.toDouble())

        fun distanceWithMiles(miles: Int) = DistanceEnterpriseModel(miles * MILES)

        fun distanceWithNauticalMiles(nauticalMiles: Int) = DistanceEnterpriseModel(nauticalMiles * NAUTICAL_MILE)
    }

    // For example, distanceWithMiles(2) stores 3218.688 m, and miles then gives 3218.688 /
    // 1609.344 = 2.0.
    val feet: Double
        get() = meters / FEET

    val kilometers: Double
        get() = meters / KILOMETER

    val miles: Double
        get() = meters / MILES

    val nauticalMiles: Double
        get() = meters / NAUTICAL_MILE
}
