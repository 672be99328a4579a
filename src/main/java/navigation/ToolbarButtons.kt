package navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.navigation.setupBottomBar
import app.ui.base.BaseActivity
import menu.model.MenuSection
import toolbar.setLeftToolbarButton as setLeftButton
import toolbar.setRightToolbarButton as setRightButton

/** Left tool bar button with a white [icon]. */
fun BaseActivity<*>.setLeftToolbarButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) =
    setLeftButton(icon, contentDescription, onClick)

/** First right tool bar button with a white [icon]. */
fun BaseActivity<*>.setRightToolbarButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) =
    setRightButton(icon, contentDescription, onClick)

/** Shows the bottom bar with [section] selected. */
fun BaseActivity<*>.selectBottomBarButton(section: MenuSection) = setupBottomBar(section)
