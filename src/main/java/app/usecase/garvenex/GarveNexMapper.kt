package app.usecase.garvenex

import app.mapper2.CountryMapper
import javax.inject.Inject

/**
 * Maps the parts of country advice (from the main advice source) to app models; the use case
 * takes the advice's country through [countryMapper].
 */
class GarveNexMapper @Inject constructor(val countryMapper: CountryMapper)
