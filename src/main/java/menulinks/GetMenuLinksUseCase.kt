/*
 * Builds the top-level menu. It reads the last known links. If that read fails, it fetches the
 * latest links, replaces the stored ones and uses the fetched list. The links are then sorted by
 * order, sub-menu entries are dropped, and each remaining link is copied into an application model
 * with its icon URL, label, punchout and URL.
 */
package menulinks

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import menulink.MenuLinkMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository
import menu.MenuLinkApplicationModel
import javax.inject.Inject
import io.reactivex.Single

/**
 * [UseCase] for retrieving links that will be displayed in user's menu.
 */
class GetMenuLinksUseCase @Inject constructor(
    private val menuLinkRepository: MenuLinkRepository,
    private val linkMapper: MenuLinkMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<MenuLinkApplicationModel>, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Unit?): Single<List<MenuLinkApplicationModel>> {
        // onErrorComplete makes a failed clear or save harmless, so the fetched links are still
        // emitted. A failure of getLatest itself still fails the Single.
        return (// fall back to the latest links and store them when none are known
            menuLinkRepository.getLastKnown().onErrorResumeNext { _: Throwable ->
                menuLinkRepository.getLatest().flatMap { menuLinks: List<MenuLinkEnterpriseModel> ->
                    menuLinkRepository.clear().andThen(menuLinkRepository.save(menuLinks))
                        .onErrorComplete()
                        .andThen(Single.just(menuLinks))
                }
            }).map { menuLinks: List<MenuLinkEnterpriseModel> ->
            val filteredMenuLinks = menuLinks.sortedWith(MenuLinkOrderComparator())
                .filterNot { it.isSubMenu }

            filteredMenuLinks.map { menuLink ->
                MenuLinkApplicationModel(
                    menuLink.iconUrl,
                    menuLink.label,
                    menuLink.punchout,
                    menuLink.url
                )
            }
        }
    }
}
