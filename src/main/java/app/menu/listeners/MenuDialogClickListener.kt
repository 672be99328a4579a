/*
 * Dialog click handler that calls the menu presenter's logout for any button, ignoring the which
 * argument.
 */
package app.menu.listeners

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.menu.MenuActivity

class MenuDialogClickListener(private val menuActivity: MenuActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        menuActivity.menuPresenter.logout()
    }
}
