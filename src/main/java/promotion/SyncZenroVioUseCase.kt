/*
 * Syncs the offline content named by the last known suggestions. It reads those suggestions, keeps
 * the banner ones and collects their offline data items. It then stores every promotion or
 * location each item points at. The promotion and location repositories are public because the
 * save actions read them through this instance.
 */
package promotion

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepository
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import javax.inject.Inject
import io.reactivex.Completable

class SyncZenroVioUseCase @Inject constructor(
    private val priteTroRepository: SuggestionsRepository,
    val promotionRepository: PromotionRepository,
    val quadeLinRepository: QuadeLinRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * Params are ignored, so a null behaves the same as Unit.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable =
        buildUseCaseObservable(Unit)

    fun buildUseCaseObservable(params: Unit): Completable {
        // concatMapIterable keeps items in order, but flatMapCompletable subscribes to each save
        // without waiting for the one before. The sync completes only after every save completes,
        // and the first error fails the whole sync.
        return priteTroRepository
            .getLastKnown()
            .toObservable()
            .concatMapIterable(PassThroughList)
            .filter(IsBannerSuggestion)
            .map(FlattenBannerOfflineData)
            .concatMapIterable(PassThroughOfflineList)
            .flatMapCompletable(SaveOfflineDataAction(this))
    }
}
