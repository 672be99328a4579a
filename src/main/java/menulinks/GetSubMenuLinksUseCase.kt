/*
 * Builds the sub-menu from the last known links only. Links flagged isSubMenu are kept, sorted by
 * order and copied into application models. There is no fallback to the latest links, so a failed
 * read fails the Single.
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
 * [UseCase] for retrieving the sub menu links.
 */
class GetSubMenuLinksUseCase @Inject constructor(
    private val menuLinkRepository: MenuLinkRepository,
    private val linkMapper: MenuLinkMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<MenuLinkApplicationModel>, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Unit?): Single<List<MenuLinkApplicationModel>> {
        // A stored list that holds no sub-menu links gives an empty list, not an error.
        return menuLinkRepository.getLastKnown().map { menuLinks: List<MenuLinkEnterpriseModel> ->
            val filteredMenuLinks = menuLinks.sortedWith(SubMenuLinkOrderComparator())
                .filter { it.isSubMenu }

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
