package transport.suggestion

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper

/**
 * Holds an injected CoordinateMapper and AddressMapper as private fields and declares no methods.
 */
class SuggestionPresenter @Inject constructor(
  private val repository: CoordinateMapper,
  private val analytics: AddressMapper
)
