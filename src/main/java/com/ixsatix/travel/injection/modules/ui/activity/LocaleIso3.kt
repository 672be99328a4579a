package com.ixsatix.travel.injection.modules.ui.activity

import java.util.Locale

/** The locale's three-letter country code (Kotlin names the Java getter getISO3Country isO3Country). */
internal val Locale.iso3Country: String get() = isO3Country
