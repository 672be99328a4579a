/*
 * Presents the sub-menu. It registers itself with SubMenuActivity when constructed. On start it
 * runs GetSubMenuLinksUseCase, turns each returned link into a custom action and replaces the
 * activity's item adapter contents with them. stop disposes the use case.
 */
package menu.presenter

import app.injection.tripdetail.TripDetailDependencies
import app.trips.links.LinkAction
import com.ixsatix.travel.mobileui.menu.SubMenuActivity
import logging.Logger
import menu.MenuLinkApplicationModel
import menulinks.GetSubMenuLinksUseCase
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class SubMenuPresenterImpl @Inject constructor(
    view: SubMenuActivity,
    private val subMenuLinksUseCase: GetSubMenuLinksUseCase,
    private val applicationModelMapper: TripDetailDependencies,
) : SubMenuPresenter {

    private val view: SubMenuPresenterFactory = view

    init {
        view.subMenuPresenter = this
    }

    override fun start() {
        subMenuLinksUseCase.execute(object : DisposableSingleObserver<List<MenuLinkApplicationModel>>() {

            override fun onError(e: Throwable) {
                Logger.logError("SubMenuPresenter $e")
            }

            override fun onSuccess(t: List<MenuLinkApplicationModel>) {
                val actionList = t.map {
                    // Arguments are positional: icon URL, label, punch-out value and URL, the same
                    // order ApplicationsLoader names.
                    LinkAction.Custom(it.iconUrl, it.label, it.punchout, it.url)
                }
                (view as SubMenuActivity).run {
                    // The adapter contents are replaced, not appended to, so an empty result
                    // clears the list.
                    itemAdapter.items = actionList.map { menuItemMapper.toMenuItem(it) }
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }, null)
    }

    override fun stop() {
        subMenuLinksUseCase.dispose()
    }
}
