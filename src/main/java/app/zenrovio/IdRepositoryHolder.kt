/*
 * Wraps an injected IdRepository; the class has no behaviour of its own.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class IdRepositoryHolder @Inject constructor(
    val idRepository: IdRepository
)
