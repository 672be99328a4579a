/*
 * Lists the two temperature scales a preference can hold.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

enum class TemperatureUnit {
    Celsius, Fahrenheit
}
