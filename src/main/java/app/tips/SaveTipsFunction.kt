/*
 * Serves as the function GetContextualTips passes to flatMapCompletable, working on that use
 * case's repository.
 */
package app.tips

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
/**
 * Clears the stored tips, then saves the given ones.
 */
class SaveTipsFunction(private val useCase: GetContextualTips) : (List<ContextualTipEnterpriseModel>) -> Completable {

    /**
     * andThen runs save only after clear completes, so if clear fails, nothing is saved.
     */
    override fun invoke(tips: List<ContextualTipEnterpriseModel>): Completable {
        return useCase.contextualTipsRepository
            .clear()
            .andThen(useCase.contextualTipsRepository.save(tips))
    }
}
