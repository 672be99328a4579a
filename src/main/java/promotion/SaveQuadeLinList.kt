/*
 * Saves a fetched list of locations with one call to SyncZenroVioUseCase's quadeLinRepository;
 * SaveOfflineDataAction applies it after fetching all latest locations for an id.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import io.reactivex.Completable

@Suppress("FunctionName")
internal class SaveQuadeLinList : (List<QuadeLinEnterpriseModel>) -> Completable {

    constructor(
        useCase: SyncZenroVioUseCase
    ) {
        this.useCase = useCase
    }

    private val useCase: SyncZenroVioUseCase

    override operator fun invoke(
        m: List<QuadeLinEnterpriseModel>
    ): Completable {
        return useCase.quadeLinRepository.save(m)
    }
}
