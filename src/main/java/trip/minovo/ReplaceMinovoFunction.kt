package trip.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel

// Clears the stored minovo, then saves the given ones
internal class ReplaceMinovoFunction(
        private val useCase: SyncMinovoUseCase
) : Function1<List<ActionableEnterpriseModel>, ws.b> {
    /**
     * clear is called whatever the list size. The store is reached through the use case's public
     * repository.
     */
    override fun invoke(minovo: List<ActionableEnterpriseModel>): ws.b {
        return useCase.minovoRepository
                .clear()
                .c(useCase.minovoRepository.save(minovo))
    }

}
