package app.userpreferences.repository

import app.preference.mapping.CuisineConverter
import app.preference.mapping.DietaryPreferenceConverter

/* The repository's name for the converters' mapping of a server string to the enum (null: unknown). */

fun CuisineConverter.convert(type: String?) = map(type)

fun DietaryPreferenceConverter.convert(type: String?) = map(type)
