/*
 * Lists the cuisine choices in alphabetical order, each with a fixed position number.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

/**
 * Position is stored separately from ordinal; it runs 1 to 19, always ordinal plus one.
 */
enum class Cuisine(val position: Int) {
    ASIAN(1),
    BURGER(2),
    CHINESE(3),
    FRENCH(4),
    GREEKMEDITERRANEAN(5),
    INDIAN(6),
    ITALIAN(7),
    KOREAN(8),
    MEXICAN(9),
    PERSIAN(10),
    PIZZA(11),
    SALADS(12),
    SANDWICHES(13),
    SEAFOOD(14),
    STEAK(15),
    SUSHI(16),
    TAPAS(17),
    THAI(18),
    VIETNAMESE(19)
}
