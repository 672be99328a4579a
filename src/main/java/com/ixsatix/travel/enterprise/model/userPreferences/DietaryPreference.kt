/*
 * Dietary preference choices with positions 1 to 5, each ordinal plus one.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

enum class DietaryPreference(val position: Int) {
    GLUTENFREE(1),
    HALAL(2),
    HEALTHY(3),
    KOSHER(4),
    VEGANVEGETARIAN(5)
}
