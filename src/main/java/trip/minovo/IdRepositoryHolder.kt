/*
 * Injectable wrapper that hands a single IdRepository to its consumers.
 */
package trip.minovo

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class IdRepositoryHolder @Inject constructor(
    val idRepository: IdRepository
)
