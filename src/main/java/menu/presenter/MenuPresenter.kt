/*
 * Menu presenter contract: the base presenter lifecycle plus a logout action.
 */
package menu.presenter

import host.BasePresenter

interface MenuPresenter : BasePresenter {

    fun logout()
}
