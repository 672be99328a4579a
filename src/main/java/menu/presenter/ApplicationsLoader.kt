/*
 * Receives the menu link list, turns each entry into a custom link action and appends them to the
 * presenter's main items, then redraws the menu. Errors are only logged, and the list stays
 * unchanged.
 */
package menu.presenter

import app.trips.links.LinkAction
import com.ixsatix.travel.mobileui.menu.MenuActivity
import logging.Logger
import menu.MenuLinkApplicationModel
import io.reactivex.observers.DisposableSingleObserver

internal class ApplicationsLoader(private val presenter: MenuPresenterImpl) :
    DisposableSingleObserver<List<MenuLinkApplicationModel>>() {

    override fun onError(error: Throwable) {
        Logger.logException(error)
    }

    /**
     * The presenter's view must be a MenuActivity, or the cast below throws.
     */
    override fun onSuccess(threadModel: List<MenuLinkApplicationModel>) {
        val actionList = threadModel.map { app ->
            LinkAction.Custom(
                iconUrl = app.iconUrl,
                label = app.label,
                punchOut = app.punchout,
                url = app.url,
            )
        }
        (presenter.view as MenuActivity).apply {
            val items = presenter.mainItems
            // SubMenuLinksLoader appends Privacy and may finish first. In that case Privacy is
            // moved back to the end after the custom links are added, e.g. [Website, Privacy] plus
            // [A, B] becomes [Website, A, B, Privacy].
            val privacyItem = items.lastOrNull { it == LinkAction.Privacy }
            items.addAll(actionList)
            // Keep the privacy entry at the end of the list.
            if (privacyItem != null) {
                items.remove(privacyItem)
                items.add(privacyItem)
            }
            showItems(items)
        }
    }
}
