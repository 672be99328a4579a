package app.suggestions2

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

/**
 * Carries the injected IdRepository with no logic of its own.
 */
class IdRepositoryConsumer @Inject constructor(
        val idRepository: IdRepository
)

/** The snooze listener reads the repository as the consumer's storage. */
val IdRepositoryConsumer.storage: IdRepository get() = idRepository
