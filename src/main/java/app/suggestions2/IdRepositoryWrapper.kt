/*
 * Wraps one injected IdRepository and exposes it as a property.
 */
package app.suggestions2

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class IdRepositoryWrapper @Inject constructor(
        val idRepository: IdRepository
)
