/*
 * Receives a CountryMapper through field injection; reading dependency before injection throws.
 */
package injection

import app.mapper2.CountryMapper

import javax.inject.Inject

class AnalyticsInjector @Inject constructor() {
    @Inject lateinit var dependency: CountryMapper
}
