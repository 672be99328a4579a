/*
 * Wires the submenu screen: SubMenuActivity serves as SubMenuPresenterFactory, and
 * SubMenuPresenter requests resolve to SubMenuPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.menu.SubMenuActivity
import dagger.Binds
import dagger.Module
import menu.presenter.SubMenuPresenter
import menu.presenter.SubMenuPresenterFactory
import menu.presenter.SubMenuPresenterImpl

@Module
abstract class SubMenuModule {

    /**
     * Compiles only if SubMenuActivity implements SubMenuPresenterFactory.
     */
    @Binds
    abstract fun bindActivity(activity: SubMenuActivity): SubMenuPresenterFactory

    @Binds
    abstract fun bindPresenter(presenter: SubMenuPresenterImpl): SubMenuPresenter

}
