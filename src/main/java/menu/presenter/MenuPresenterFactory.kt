/*
 * Type under which MenuPresenterImpl holds its view: a SnoozeOptionHost of MenuPresenter.
 */
package menu.presenter

import host.SnoozeOptionHost

interface MenuPresenterFactory : SnoozeOptionHost<MenuPresenter>
