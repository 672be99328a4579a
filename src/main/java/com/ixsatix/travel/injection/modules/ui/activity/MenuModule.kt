/*
 * Wires the menu screen: MenuActivity is handed out as MenuPresenterFactory, and MenuPresenter
 * requests resolve to MenuPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.menu.MenuActivity
import dagger.Binds
import dagger.Module
import menu.presenter.MenuPresenter
import menu.presenter.MenuPresenterFactory
import menu.presenter.MenuPresenterImpl

@Module
abstract class MenuModule {

    /**
     * Requires MenuActivity to implement MenuPresenterFactory.
     */
    @Binds
    abstract fun bindActivity(activity: MenuActivity): MenuPresenterFactory

    @Binds
    abstract fun bindPresenter(presenter: MenuPresenterImpl): MenuPresenter

}
