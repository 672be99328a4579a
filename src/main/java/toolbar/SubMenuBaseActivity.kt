package toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity

/** A sub menu (list of links) opened from the menu tab. */
abstract class SubMenuBaseActivity : BaseActivity<ViewBinding>() {

    /** Left tool bar button of [activity] with a white [icon]. */
    fun setToolbarLeftButton(
        activity: BaseActivity<*>, @DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit
    ) = activity.setLeftToolbarButton(icon, contentDescription, onClick)
}
