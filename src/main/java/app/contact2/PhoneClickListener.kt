/*
 * On click, opens an action sheet with two entries, the day office number and the out-of-hours
 * number. ActionSheetResultListener receives the choice and dials the matching number. The "call"
 * action is reported when the sheet is opened, before any choice is made.
 */
package app.contact2

import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetItem
import java.util.ArrayList

class PhoneClickListener(private val phoneNumber: String?, private val cardView: ContactCardView, private val activity: LorvaLorActivity, private val supplier: String, private val dayNumber: String, private val outOfHoursNumber: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null or empty phoneNumber falls back to the localized prompt as the title;
        // isNullOrEmpty has already excluded null, so the !! cannot throw.
        val title = if (!phoneNumber.isNullOrEmpty()) phoneNumber!! else cardView.context.getString(R.string.ChoosePhoneNumber)

        val items = ArrayList<ActionSheetItem>(2)
        // The day entry is added first at index 0, the same index that ActionSheetResultListener
        // treats as the day number; any other index dials the out-of-hours number.
        val dayItem = ActionSheetItem(activity.getString(R.string.day_office_number), 0)
        val outOfHoursItem = ActionSheetItem(activity.getString(R.string.out_of_hours_number), 1)
        items.add(dayItem)
        items.add(outOfHoursItem)

        ActionSheetActivity.Launcher.start(activity, 0, 0, null, title, items, 0,
            ActionSheetResultListener(cardView, activity, dayNumber, outOfHoursNumber))
        cardView.listener?.onCallClicked("call", supplier)
    }
}
