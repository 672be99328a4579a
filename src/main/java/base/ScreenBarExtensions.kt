package base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.navigation.setupBottomBar
import app.ui.base.BaseActivity
import menu.model.MenuSection
import toolbar.setLeftToolbarButton

/** Shows the bottom bar of a top-level screen with [section] as the selected tab. */
fun BaseActivity<*>.setBottomBarSection(section: MenuSection) = setupBottomBar(section)

/** The tool bar's navigation (left) button with a white [icon]; [action] runs on tap. */
fun BaseActivity<*>.setNavigationButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, action: () -> Unit) =
    setLeftToolbarButton(icon, contentDescription, action)
