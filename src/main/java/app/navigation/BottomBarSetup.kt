package app.navigation

import android.view.View
import app.ui.base.BaseActivity
import menu.model.MenuSection

/**
 * Shows the bottom bar of a top-level screen with [section] as the selected tab. Tabs that open a
 * dialog (add to trip) use this screen's fragment manager.
 */
fun BaseActivity<*>.setupBottomBar(section: MenuSection) {
    baseBinding.bottomBar.fragmentManager = supportFragmentManager
    baseBinding.bottomBar.analyticsGateway = analyticsRepo
    baseBinding.bottomBar.setup(section)
    baseBinding.bottomBar.visibility = View.VISIBLE
}
