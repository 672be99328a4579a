/*
 * Sub-menu presenter contract, adding nothing to the BasePresenter lifecycle.
 */
package menu.presenter

import host.BasePresenter

interface SubMenuPresenter : BasePresenter
