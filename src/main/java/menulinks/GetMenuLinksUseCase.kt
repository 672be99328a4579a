package menulinks

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import menumapper.MenuLinkMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository
import menu.MenuLinkApplicationModel
import javax.inject.Inject
import lt.e
import lt.k_2
import lt.n_2
import ws.y_2

/**
 * [UseCase] for retrieving links that will be displayed in user's menu.
 */
class GetMenuLinksUseCase @Inject constructor(
    private val menuLinkRepository: MenuLinkRepository,
    private val linkMapper: MenuLinkMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * Returns only top-level links; sub-menu links come from GetSubMenuLinksUseCase, which reads
     * the same stored links.
     */
    override fun buildUseCaseSingle(params: Unit?): y_2<*> {
        return k_2(
            // fall back to the latest links and store them when none are known
            n_2(menuLinkRepository.lastKnown) { _: Throwable ->
                e(menuLinkRepository.latest) { menuLinks: List<MenuLinkEnterpriseModel> ->
                    menuLinkRepository.clear().c(menuLinkRepository.save(menuLinks))
                }
            }
        ) { menuLinks: List<MenuLinkEnterpriseModel> ->
            val filteredMenuLinks = menuLinks.sortedWith(MenuLinkOrderComparator())
                .filterNot { it.isSubMenu }

            // Only iconUrl, label, punchout and url reach the application model; order and
            // isSubMenu are used only for sorting and filtering.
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
