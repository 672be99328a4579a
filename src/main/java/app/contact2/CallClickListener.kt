/*
 * On click, opens the card's call dialog for the given number, then reports a "call" action with
 * the supplier to the card's listener if one is set.
 */
package app.contact2

import android.view.View
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class CallClickListener(private val cardView: ContactCardView, private val activity: LorvaLorActivity, private val phoneNumber: String, private val supplier: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        cardView.showCallDialog(activity, phoneNumber)
        cardView.listener?.onCallClicked("call", supplier)
    }
}
