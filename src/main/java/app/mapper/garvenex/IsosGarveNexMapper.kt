package app.mapper.garvenex

import app.mapper2.CountryMapper
import javax.inject.Inject

/**
 * Maps the parts of ISOS country advice to app models; GetGarveNexUseCase takes the advice's
 * country through [countryMapper].
 */
class IsosGarveNexMapper @Inject constructor(val countryMapper: CountryMapper)
