/*
 * Type under which SubMenuPresenterImpl holds its view: a SnoozeOptionHost of SubMenuPresenter.
 */
package menu.presenter

import host.SnoozeOptionHost

interface SubMenuPresenterFactory : SnoozeOptionHost<SubMenuPresenter>
