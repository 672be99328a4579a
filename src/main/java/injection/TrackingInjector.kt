/*
 * Receives a CountryMapper through field injection; reading dependency before injection runs
 * throws.
 */
package injection

import app.mapper2.CountryMapper

import javax.inject.Inject

class TrackingInjector @Inject constructor() {
    @Inject lateinit var dependency: CountryMapper
}
