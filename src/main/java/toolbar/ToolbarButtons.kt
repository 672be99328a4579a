package toolbar

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.icons.DrawableUtils
import app.ui.base.BaseActivity
import com.emburse.allianz.travel.R

private fun BaseActivity<*>.showToolbarButton(
    button: ImageView, @DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit
) {
    button.setImageDrawable(DrawableUtils.getTintedDrawableByColorRes(this, icon, R.color.white))
    button.contentDescription = getString(contentDescription)
    button.setOnClickListener { onClick() }
    button.visibility = View.VISIBLE
}

/** Left tool bar button with a white [icon]; a later call replaces icon and action. */
fun BaseActivity<*>.setLeftToolbarButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) =
    showToolbarButton(baseBinding.contentLayout.leftButton, icon, contentDescription, onClick)

/** First right tool bar button with a white [icon]; a later call replaces icon and action. */
fun BaseActivity<*>.setRightToolbarButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) =
    showToolbarButton(baseBinding.contentLayout.rightButton, icon, contentDescription, onClick)

/** Close button on the left of the tool bar. */
fun BaseActivity<*>.setCloseAction(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) =
    setLeftToolbarButton(icon, contentDescription, onClick)
