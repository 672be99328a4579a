/*
 * When invoked, builds a popup menu with a single SelectAll entry, anchored to the activity's
 * right button, shows it, and routes clicks to a SelectAllMenuListener.
 */
package app.messages5

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ui.base.BaseActivity
import app.ui.base.LambdaCallbackAdapter
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.MessagesActivity

class SelectAllMenuAction(private val activity: MessagesActivity) :
    () -> Unit {

    override fun invoke() {
        val menuList: List<BaseActivity.MenuItemEntry> =
            listOf(BaseActivity.MenuItemEntry(activity.getString(R.string.SelectAll), itemId = 918777312))
        val selectAllListener = SelectAllMenuListener(activity)
        // The popup is stored on the activity and replaces any earlier one, so the activity keeps
        // a reference to the menu shown most recently.
        activity.popupMenu =
            PopupMenu(activity, activity.baseBinding.contentLayout.rightButton)

        for (entry: BaseActivity.MenuItemEntry in menuList) {
            activity.popupMenu?.menu?.add(entry.groupId, entry.itemId, entry.order, entry.title)
        }

        activity.popupMenu?.setOnMenuItemClickListener(
            LambdaCallbackAdapter({ selectAllListener(it as MenuItem) }, 0)
        )
        activity.popupMenu?.show()
    }

}
