/*
 * Injectable holder that exposes the IdRepository it receives through injection.
 */
package app.save

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class IdRepositoryHolder @Inject constructor(val idRepository: IdRepository)
