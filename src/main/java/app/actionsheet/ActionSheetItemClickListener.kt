/*
 * Closes the action sheet with RESULT_OK and the tapped item's position whenever its view is
 * clicked.
 */
package app.actionsheet

import android.app.Activity
import android.view.View
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity

class ActionSheetItemClickListener(
    val activity: ActionSheetActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finishWithResult(Activity.RESULT_OK, index)
    }
}
