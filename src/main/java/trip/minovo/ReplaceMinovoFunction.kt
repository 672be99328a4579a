/*
 * Builds the per-list step that SyncMinovoUseCase passes to flatMapCompletable, and reaches the
 * repository through that use case.
 */
package trip.minovo

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel

// Clears the stored minovo, then saves the given ones
internal class ReplaceMinovoFunction(
        private val useCase: SyncMinovoUseCase
) : Function1<List<ActionableEnterpriseModel>, Completable> {
    override fun invoke(minovo: List<ActionableEnterpriseModel>): Completable {
        // If clear fails, the chain ends before save is subscribed.
        return useCase.minovoRepository
                .clear()
                .andThen(useCase.minovoRepository.save(minovo))
    }

}
