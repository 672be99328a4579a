/*
 * Refreshes the stored menu links by fetching the latest list, clearing the store and then saving
 * that list. Clearing starts only after the fetch succeeds, so a failed fetch leaves the stored
 * links as they were. Unlike the top-level menu's fallback, a failed clear or save fails the
 * Completable.
 */
package menulinks

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository
import javax.inject.Inject
import io.reactivex.Completable

/**
 * [UseCase] for saving the latest list of [MenuLinkEnterpriseModel].
 */
class SaveMenuLinksUseCase @Inject constructor(
    private val menuLinksRepository: MenuLinkRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Unit?): Completable =
        menuLinksRepository.getLatest().flatMapCompletable { menuLinks: List<MenuLinkEnterpriseModel> ->
            menuLinksRepository.clear().andThen(menuLinksRepository.save(menuLinks))
        }
}
