package toolbar

import androidx.viewbinding.ViewBinding
import app.navigation.setupBottomBar
import app.ui.base.BaseActivity
import menu.model.MenuSection

/** The menu tab: a top-level screen with the bottom bar. */
abstract class MenuBaseActivity : BaseActivity<ViewBinding>() {

    /** Shows the bottom bar of [activity] with [section] selected. */
    fun setCurrentSection(activity: BaseActivity<*>, section: MenuSection) = activity.setupBottomBar(section)
}
