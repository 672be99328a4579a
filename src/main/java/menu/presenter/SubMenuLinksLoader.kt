/*
 * Receives the sub-menu link list when the menu starts. Only if the list holds at least one entry
 * does it append Privacy to the presenter's main items and redraw them. Errors are logged, and the
 * menu is left as it is.
 */
package menu.presenter

import app.trips.links.LinkAction
import com.ixsatix.travel.mobileui.menu.MenuActivity
import logging.Logger
import menu.MenuLinkApplicationModel
import io.reactivex.observers.DisposableSingleObserver

internal class SubMenuLinksLoader(private val presenter: MenuPresenterImpl) :
    DisposableSingleObserver<List<MenuLinkApplicationModel>>() {

    override fun onError(error: Throwable) {
        Logger.logError("MenuPresenter fetchSubMenuLinks $error")
    }

    override fun onSuccess(threadModel: List<MenuLinkApplicationModel>) {
        if (threadModel.any()) {
            presenter.mainItems.add(LinkAction.Privacy)
            (presenter.view as MenuActivity).showItems(presenter.mainItems)
        }
    }
}
